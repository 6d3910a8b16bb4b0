/*
 * Loads kitchens once, then follows the suggestion query flow and fetches suggestions once a query
 * has stayed unchanged for 500 ms.
 */
package app.delivery

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

@OptIn(FlowPreview::class)
internal suspend fun loadList(viewModel: MapViewModel) {
    val kitchens = viewModel.getKitchensUseCase.getKitchens().toImmutableList()
    viewModel.updateState { copy(kitchens = kitchens) }

    val addressQueries = viewModel.onSuggestionUpdate.debounce(500L)
    // collectLatest cancels a fetch still running when a newer query arrives, so only the newest
    // query's suggestions are stored.
    addressQueries.collectLatest { query: String -> fetchList(viewModel, query) }
}
