package dishes

/**
 * A dish of the order on the change-dishes screen. id is the order item id sent in the change
 * request; quantity is how many of it the user picked, 0 when none.
 */
data class DishItem(
    val id: Int,
    val quantity: Int,
)
