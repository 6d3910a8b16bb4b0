package app.supergroup

import app.supergroup.OnRecommendationPriceClickEvent
import app.supergroup.ScreenEvent

internal class ProcessItemCoroutine(
    private val viewModel: SuperGroupViewModel,
    private val action: ScreenEvent
) {
    /**
     * action must be an OnRecommendationPriceClickEvent; any other ScreenEvent throws ClassCastException before the
     * basket is touched.
     */
    suspend fun run() {
        viewModel.addItemToBasket((action as OnRecommendationPriceClickEvent).item)
    }
}
