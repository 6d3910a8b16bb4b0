package app.supergroup

import app.supergroup.OnRecommendationPriceClickEvent as ActionLambda
import app.supergroup.ScreenEvent as SearchTile

internal class ProcessItemCoroutine(
    private val viewModel: SuperGroupViewModel,
    private val action: SearchTile
) {
    /**
     * action must be an ActionLambda; any other SearchTile throws ClassCastException before the
     * basket is touched.
     */
    suspend fun run() {
        viewModel.addItemToBasket((action as ActionLambda).item)
    }
}
