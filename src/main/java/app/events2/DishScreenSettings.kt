package app.events2

/**
 * The dish screen's settings, read when a dish goes into the basket ([LoadDishesCoroutine]).
 */
class DishScreenSettings(
    val dishes: Dishes = Dishes(),
) {
    /**
     * [sendCompositions]: a combo's chosen dishes (their meta ids) are sent with its basket add, so
     * the basket holds the combo as it was put together.
     */
    class Dishes(
        val sendCompositions: Boolean = true,
    )
}
