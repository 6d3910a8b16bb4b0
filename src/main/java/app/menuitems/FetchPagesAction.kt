/*
 * Loads store menus for a tapped search item and, when any exist, reports how many and updates
 * search recommendations. The column comes from the current search result or, failing that, the
 * selected category content, and the row-end item computed from it anchors the recommendations.
 */
package app.menuitems

import app.address.flow.DeliveryAddressViewModel
import app.catalog.Column
import app.catalog.MenuItem as MenuItem2
import app.menu.MenuFetcher
import app.model.FreeMenuLocation
import app.search.event.OnEmptySearchResult
import app.search.event.SearchState
import app.grid.rowEndItem

internal class FetchPagesAction(
    private val owner: SearchViewModel,
    private val request: MenuItem2,
    private val query: String,
) {
    suspend fun run() {
        val cachedColumn: Column? = SearchViewModel.currentState(owner).result
        // Returns early without fetching when neither a result column nor category content exists.
        val scrollSink: Column = if (cachedColumn != null) cachedColumn else {
            val tmp = (owner.getState() as SearchState).selectedCategoryContent
            if (tmp == null) return
            tmp
        }
        val list = listOf(scrollSink)
        val nextItem = rowEndItem(
            list,
            (owner.getState() as SearchState).columnCount,
            request,
            query
        )
        val itemId = request.productId
        val lastAddress = (owner.addressInteractor as DeliveryAddressViewModel).lastResult
        // Location stays null when no delivery address has been resolved yet.
        val location = if (lastAddress != null) FreeMenuLocation(lastAddress.latitude, lastAddress.longitude) else null
        val list2 = (owner.menuInteractor as MenuFetcher).getMenusForStore(itemId, location)
        // An empty menu list dispatches nothing and leaves recommendations untouched.
        if (list2.isNotEmpty()) {
            owner.dispatch(OnEmptySearchResult(request.productId, list2.size))
            val nextItemId = nextItem.productId
            owner.searchHistory.updateRecommendations(nextItemId, scrollSink, list2, false)
        }
    }
}
