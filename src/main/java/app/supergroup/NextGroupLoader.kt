package app.supergroup

import app.address.flow.DeliveryAddressViewModel
import app.catalog.MenuItem2
import app.model.FreeMenuLocation
import app.menu.MenuFetcher
import com.bumptech.glide.c_2

internal suspend fun SuperGroupViewModel.loadNextGroup(item: MenuItem2, title: String) {
    val items = currentState().items
    val columnCount = currentState().columnCount
    // adjacent comes from the state read before the suspending menu fetch, so later state changes
    // don't alter it.
    val adjacent = c_2.I(items, columnCount, item, title)
    val storeId = item.itemId
    val lastResult = (addressInteractor as DeliveryAddressViewModel).lastResult
    // Without a last result the menus are fetched with a null location.
    val location = lastResult?.let { result ->
        FreeMenuLocation(latitude = result.latitude, longitude = result.longitude)
    }
    val menus = (menuInteractor as MenuFetcher).getMenusForStore(storeId, location)
    // No pop-up event and no cache update happen when the store has no menus.
    if (menus.isNotEmpty()) {
        handleEvent(RecommendationsPopUpClick(item.itemId, menus.size))
        val nextId = adjacent.itemId
        // State is re-read after the fetch; if no item still has this title, nothing is cached.
        val nextItem = currentState().items.firstOrNull { it.title == title } ?: return
        cacheHelper.update(nextId, nextItem, menus, false)
    }
}
