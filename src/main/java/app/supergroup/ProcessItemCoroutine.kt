package app.supergroup

import app.supergroup.OnRecommendationPriceClickEvent
import app.supergroup.ScreenEvent as SearchTile

internal class ProcessItemCoroutine(
    private val viewModel: SuperGroupViewModel,
    private val action: SearchTile
) {
    /**
     * action must be an OnRecommendationPriceClickEvent; any other SearchTile throws ClassCastException before the
     * basket is touched.
     */
    suspend fun run() {
        viewModel.addItemToBasket((action as OnRecommendationPriceClickEvent).item)
    }
}
