/*
 * Waits 200 ms, then fetches menu results for the query; if a page comes back, it clears search
 * history, rebuilds the result group and stores it with the page's tile in state.
 */
package app.menuitems

import app.search.event.OnEmptySearchResultEvent
import kotlinx.coroutines.delay

class DelayedSearchLoadCoroutine(
    private val viewModel: SearchViewModel,
    private val query: String,
) {

    suspend operator fun invoke() {

        delay(200L)

        // A null page returns before history or state is touched.
        val searchPage = viewModel.searchUseCase.fetchMenu(query) ?: return
        viewModel.searchHistory.clear()
        val resultsColumn = viewModel.buildResultGroup(searchPage.result)
        viewModel.updateState {
            copy(
                result = resultsColumn,
                infoTile = searchPage.tile,
            )
        }

        // The empty-result event is dispatched only when the page carries a tile, and only after
        // state already holds that tile.
        if (searchPage.tile != null) {
            viewModel.dispatch(OnEmptySearchResultEvent())
        }

    }

}
