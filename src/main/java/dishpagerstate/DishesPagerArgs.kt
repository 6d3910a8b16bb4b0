package dishpagerstate

import app.dishes.models.DishScreenItem

/**
 * What the dish pager opens with: where it was opened from ([root], "basket" for the basket), the
 * dish to show first and the category whose dishes it pages through. [dishes], when given, are
 * paged through instead of the category's (a recommendation opens with its own list).
 */
data class DishesPagerArgs(
    val root: String,
    val dishId: String?,
    val categoryId: String?,
    /** The title of the section the dishes come from, when known. */
    val titleSuperGroup: String? = null,
    val dishes: List<DishScreenItem>? = null,
    /** False when the dishes come complete and their details need no reload. */
    val shouldLoadDetails: Boolean = true,
)
