package app.catalog.flow

import app.catalog.Column
import app.catalog.MenuItem
import menu.OnPriceButtonClick
import menu.OnRecommendationPriceClick

/**
 * The price buttons of the menu categories list (MultiCaseLambda kind 12). Kind 28 adds a dish of
 * the captured category, titled with the category's title; any other kind adds a recommended
 * dish, titled with the captured selected id (empty when none is selected).
 */
class PriceClickLambda(
    private val target: MenuCategoriesViewModel,
    private val kind: Int,
    private val capture: Any?,
) : Function2<Any?, Any?, Unit> {
    /**
     * p1 is the dish; p2 is not read.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            28 -> target.dispatch(OnPriceButtonClick(p1 as MenuItem, (capture as Column).getTitle()))
            else -> target.dispatch(OnRecommendationPriceClick(p1 as MenuItem, capture as String? ?: ""))
        }
    }
}
