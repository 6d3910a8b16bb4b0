package app.basket2

import dishes.Dish

/**
 * A dish callback of the basket's recommendations: kind 0 opens the dish, 1 adds it, 2 removes
 * it. The basket's dish events are not in the tree, so the call has no basket event to send yet.
 */
class DishAction(
    private val basket: BasketViewModel,
    private val dish: Dish,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = Unit
}
