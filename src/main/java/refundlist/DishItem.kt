package refundlist

import feedback.ui.model.BadgeUiProxy

/**
 * A changeable dish as shown on the change-dishes screen. index is the order item id, count how
 * many of it the user picked and orderNumber the id of the group it came in.
 */
data class DishItem(
    val index: Int,
    val imageUrl: String,
    val title: String,
    val count: Int,
    val orderNumber: Int,
    val badges: List<BadgeUiProxy>,
)
