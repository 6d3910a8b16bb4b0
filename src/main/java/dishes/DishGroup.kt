package dishes

/**
 * A row of the change-dishes list holding dishes of the order; name is the section it belongs to.
 */
interface DishGroup : ListEntry {
    /** The row's dishes, each with the order item id and how many the user picked. */
    val dishes: List<DishItem>

    /** The same row with [transform] applied to each of its dishes. */
    fun mapDishes(transform: (DishItem) -> DishItem): DishGroup
}
