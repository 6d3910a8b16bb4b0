/*
 * Fetches basket-kind promos from the marketing use case and hands them to the view model's state
 * update.
 */
package app.basket2

import animation2.ItemsLambda
import app.marketing.MarketingUseCase
import promo.BasketKind

internal class LoadBasketItemsCoroutine(private val c: BasketViewModel) {
	suspend operator fun invoke() {
		val s = (c.bannersUseCase as MarketingUseCase).getPromosFor(BasketKind.BASKET)
		c.updateStateFromJava(ItemsLambda(10, s))
	}
}
