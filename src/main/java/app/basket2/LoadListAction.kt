package app.basket2

import animation2.ItemsLambda
import app.marketing.MarketingUseCase

class LoadListAction(
    val owner: CheckoutViewModel,
    val query: String
) {

    /**
     * Fetches the large slider items for the query and publishes them as new state.
     */
    suspend operator fun invoke() {
        val items = (owner.bannersUseCase as MarketingUseCase)
            .fetchSliderLarge(query)
        owner.updateState(ItemsLambda(13, items))
    }
}
