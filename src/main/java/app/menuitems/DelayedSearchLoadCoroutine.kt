package app.menuitems

import app.search.event.OnEmptySearchResultEvent
import kotlinx.coroutines.delay

class DelayedSearchLoadCoroutine(
    private val viewModel: SearchViewModel,
    private val query: String,
) {

    suspend operator fun invoke() {

        // Cancelling this coroutine during the 200 ms wait skips the fetch.
        delay(200L)

        // A null result leaves the current state unchanged.
        val searchPage = viewModel.searchUseCase.fetchMenu(query) ?: return
        viewModel.searchHistory.reset()
        viewModel.categories = searchPage.result
        val resultsColumn = viewModel.buildSearchResults(searchPage.result)
        viewModel.updateState {
            it.copy(
                searchResultPage = resultsColumn,
                tiles = searchPage.tiles,
            )
        }

        if (searchPage.tile != null) {
            viewModel.dispatch(OnEmptySearchResultEvent())
        }

    }

}
