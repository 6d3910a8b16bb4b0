package app.menuitems

import app.address.flow.DeliveryAddressViewModel
import app.catalog.Column
import app.catalog.MenuItem2
import app.menu.MenuFetcher
import app.model.FreeMenuLocation
import app.search.event.OnEmptySearchResult
import app.search.event.SearchState
import com.bumptech.glide.c_2
import eh.ListUtils

internal class FetchPagesAction(
    private val owner: SearchViewModel,
    private val request: MenuItem2,
    private val query: String,
) {
    suspend fun run() {
        val cachedColumn: Column? = SearchViewModel.currentState(owner).result
        // Prefers the state's cached result column, falls back to the selected category content,
        // and returns without fetching if both are null.
        val scrollSink: Column? = if (cachedColumn != null) cachedColumn else {
            val tmp = (owner.getState() as SearchState).getSelectedCategoryContent()
            if (tmp == null) return
            tmp
        }
        val list = ListUtils.listOf(scrollSink)
        val nextItem = c_2.I(
            list,
            (owner.getState() as SearchState).getColumnCount(),
            request,
            query
        )
        val itemId = request.getItemId()
        val lastAddress = (owner.addressInteractor as DeliveryAddressViewModel).getLastResult()
        // With no last address, menus are requested with a null location.
        val location = if (lastAddress != null) FreeMenuLocation(lastAddress.getLatitude(), lastAddress.getLongitude()) else null
        val list2 = (owner.menuInteractor as MenuFetcher).getMenusForStore(itemId, location)
        // Event and history are recorded only when at least one menu came back.
        if (list2.isNotEmpty()) {
            owner.dispatch(OnEmptySearchResult(request.getItemId(), list2.size))
            val nextItemId = nextItem.getItemId()
            owner.getSearchHistory().record(nextItemId, scrollSink, list2, false)
        }
    }
}
