package app.delivery

import address.SuggestionsUseCaseImpl
import kotlinx.coroutines.withContext
import repository.AddressRepositoryImpl

suspend fun fetchList(viewModel: MapViewModel, it: String) {
    // Either cast throws ClassCastException for any other implementation.
    val repository = (viewModel.suggestionsUseCase as SuggestionsUseCaseImpl).repository as AddressRepositoryImpl
    // Only the request runs on the io dispatcher.
    val suggestions = withContext(repository.dispatchers.io) { repository.requestSuggestions(it) }
    viewModel.updateState { copy(addressSuggestions = suggestions) }
}
