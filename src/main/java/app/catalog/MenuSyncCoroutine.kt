/*
 * Turns a menu, its dish sections and an option map into the catalog's UI state. Promos, column
 * span, categories and products are written to menuState in one update that also ends loading,
 * then exposure events are sent.
 */
package app.catalog

import promo.BasketKind
import app.model.Menu
import kotlinx.collections.immutable.toImmutableList
import app.model.Dish

suspend fun CatalogViewModel.syncMenu(state: Triple<Menu, List<Dish>, Map<String, Set<Any>>>) {
    val (menu, sections, optionMap) = state
    trackKitchenSelected(menu.kitchenStatus)
    val promos = bannersUseCase.getPromosFor(BasketKind.MENU)
    val promoList = promos.toImmutableList()
    // The same span sizes the product list and is stored as columnCount.
    val columnSpan = maxColumnSpan(menu)
    val catalogItems = buildCatalogItems(menu.categories, menu.superGroups)
    val productList = buildProductList(menu.categories, sections, menu.superGroups, optionMap, columnSpan)
    updateState(menuState) {
        it.copy(isLoading = false, categories = catalogItems, dishes = productList, promos = promoList, kitchenStatus = menu.kitchenStatus, columnCount = columnSpan)
    }
    sendExposureEvents()
}
