/*
 * Requests menus for the tapped item's store, located by the delivery address's last coordinates.
 * When any menus come back, it records a recommendations click and updates the cached
 * recommendations keyed by the item that rowEndItem returns.
 */
package app.supergroup

import app.address.flow.DeliveryAddressViewModel
import app.catalog.MenuItem as MenuItem2
import app.model.FreeMenuLocation
import app.menu.MenuFetcher
import app.grid.rowEndItem

internal suspend fun SuperGroupViewModel.loadNextGroup(item: MenuItem2, title: String) {
    val items = currentState().items
    val columnCount = currentState().columnCount
    val adjacent = rowEndItem(items, columnCount, item, title)
    val storeId = item.productId
    val lastResult = (addressInteractor as DeliveryAddressViewModel).lastResult
    // Without a last result, null is passed as the location.
    val location = lastResult?.let { result ->
        FreeMenuLocation(result.latitude, result.longitude)
    }
    val menus = (menuInteractor as MenuFetcher).getMenusForStore(storeId, location)
    if (menus.isNotEmpty()) {
        dispatch(RecommendationsPopUpClick(item.productId, menus.size))
        val nextId = adjacent.productId
        // Nothing is cached when no current item carries the given title.
        val nextItem = currentState().items.firstOrNull { it.title == title } ?: return
        cacheHelper.updateRecommendations(nextId, nextItem, menus, false)
    }
}
