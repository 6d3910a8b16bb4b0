package dishpagerstate

import app.dishes.models.DishPagerBackgroundState
import app.dishes.models.DishScreenItem
import app.dishes.models.DishScreenRack
import app.model.ComboGroup
import kotlinx.collections.immutable.ImmutableList

/**
 * The dish pager's screen state: the dishes it pages through, the page the pager should show, the
 * recommendations panel of the current dish and the background drawn behind it.
 */
data class DishesPagerState(
    val currentPage: Int? = null,
    val backgroundState: DishPagerBackgroundState = DishPagerBackgroundState(null, null),
    /** Null until the first load has finished. */
    val dishes: ImmutableList<DishScreenItem>? = null,
    val recommendations: RecommendationsPanelState = RecommendationsPanelState(),
    /** Set while the user asks for the recommendations panel (a tap on its handle). */
    val isPanelRequested: Boolean = false,
    /** The pager was opened from the basket: a dish click leads back to it. */
    val isBasketMode: Boolean = false,
    /** The rack the dishes come from; its colours tint the background. */
    val backgroundStyle: DishScreenRack? = null,
    /** The composition groups of the dishes loaded so far, by dish id. */
    val compositions: Map<String, List<ComboGroup>> = emptyMap(),
    /** How many of each product (by product id) the basket holds. */
    val basketCounts: Map<String, Int> = emptyMap(),
) {

    /** The page that is selected: the current one. */
    val selectedIndex: Int?
        get() = currentPage

    /**
     * The dish on the current page, or null while nothing is loaded or no page is set.
     */
    fun currentDish(): DishScreenItem? {
        val page = currentPage ?: return null
        return dishes?.getOrNull(page)
    }
}
