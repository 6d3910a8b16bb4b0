/*
 * Asks the view model's banners use case for banners of the menu basket kind.
 */
package app.catalog

import promo.BasketKind
import app.marketing.MarketingUseCase

suspend fun CatalogViewModel.MenuLoadCoroutine() {
    val useCase = this.bannersUseCase
    (useCase as MarketingUseCase).getBannersFor(BasketKind.MENU)
}
