package dishpagerstate

import app.dishes.models.DishScreenItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The recommendations panel under the current dish: the recommended dishes, the selected one,
 * whether the panel shows at all and whether it is expanded.
 */
data class RecommendationsPanelState(
    val items: ImmutableList<DishScreenItem> = persistentListOf(),
    val selectedIndex: Int = 0,
    val isVisible: Boolean = false,
    val isExpanded: Boolean = false,
)
