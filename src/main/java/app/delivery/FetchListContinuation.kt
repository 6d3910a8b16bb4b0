/*
 * Requests address suggestions for a query and stores them as an immutable list in the map state.
 */
package app.delivery

import kotlinx.collections.immutable.toImmutableList

internal suspend fun fetchList(viewModel: MapViewModel, it: String) {
    val suggestions = viewModel.getSuggestionsUseCase.requestSuggestions(it).toImmutableList()
    viewModel.updateState { copy(suggestions = suggestions) }
}
