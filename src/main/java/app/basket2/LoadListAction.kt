/*
 * Casts the owner's banners use case to MarketingUseCase, fetches the large slider items for query
 * and passes them to owner.updateStateFromJava inside ItemsLambda(13, items).
 */
package app.basket2

import animation2.ItemsLambda
import app.marketing.MarketingUseCase
import app.basket2.BasketViewModel as CheckoutViewModel

class LoadListAction(
    val owner: CheckoutViewModel,
    val query: String
) {

    suspend operator fun invoke() {
        val items = (owner.bannersUseCase as MarketingUseCase)
            .fetchSliderLarge(query)
        owner.updateStateFromJava(ItemsLambda(13, items))
    }
}
