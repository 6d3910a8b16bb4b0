/*
 * Fetches nearby menus for the region while a location job loads the saved menu in parallel, then
 * builds catalog items and a product list and publishes them into the owner's menu state.
 */
package app.catalog

import address.LocalAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.loadRoutes(owner: CatalogViewModel, region: LocalAddress) {
    val deferred = async { LocationLoadJob(owner, region).run() }
    val menusNearby = owner.menuInteractor.getMenusNearby(region.latitude, region.longitude)
    // A null result returns early, so no state update or exposure events happen.
    val savedMenuResponse = deferred.await() ?: return
    owner.trackKitchenSelected(savedMenuResponse.kitchenStatus)
    // The same span sizes the product list and becomes columnCount, keeping layout and items
    // consistent.
    val columnSpan = owner.maxColumnSpan(savedMenuResponse)
    val catalogItemBuildResult = owner.buildCatalogItems(savedMenuResponse.categories, savedMenuResponse.superGroups)
    val productList = owner.buildProductList(savedMenuResponse.categories, menusNearby, savedMenuResponse.superGroups, emptyMap(), columnSpan)
    owner.updateState(owner.menuState) {
        it.copy(isLoading = false, categories = catalogItemBuildResult, dishes = productList, kitchenStatus = savedMenuResponse.kitchenStatus, columnCount = columnSpan)
    }
    owner.sendExposureEvents()
}
