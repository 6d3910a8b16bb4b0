package dishpagerstate

import app.dishes.models.DishPagerBackgroundState

/**
 * The dish pager's screen state: the page the pager should show and the background drawn
 * behind it.
 */
data class DishesPagerState(
    val currentPage: Int? = null,
    val backgroundState: DishPagerBackgroundState = DishPagerBackgroundState(null, null),
)
