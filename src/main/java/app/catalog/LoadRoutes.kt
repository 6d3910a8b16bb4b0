package app.catalog

import app.adapters.CatalogState
import address.LocalAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.loadRoutes(owner: CatalogViewModel, region: LocalAddress) {
    // Started before the nearby-menu fetch so both requests run at the same time.
    val deferred = async(block = LocationLoadJob(owner, region))
    val menusNearby = owner.getMenuInteractor().getMenusNearby(region.getLatitude(), region.getLongitude())
    // A null saved menu ends loading silently, with no tracking, state update or exposure events.
    val savedMenuResponse = deferred.await() ?: return
    owner.trackKitchenSelected(savedMenuResponse.getKitchenStatus())
    val columnSpan = owner.maxColumnSpan(savedMenuResponse)
    val catalogItemBuildResult = owner.buildCatalogItems(savedMenuResponse.getCategories(), savedMenuResponse.getSuperGroups())
    val productList = owner.buildProductList(savedMenuResponse.getCategories(), menusNearby, savedMenuResponse.getSuperGroups(), emptyMap(), columnSpan)
    owner.updateState(owner.getMenuState(), CatalogState(catalogItemBuildResult, productList, savedMenuResponse, columnSpan, 4))
    // Sent only after the new state is set.
    owner.sendExposureEvents()
}
