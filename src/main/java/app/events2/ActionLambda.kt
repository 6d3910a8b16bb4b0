/*
 * Zero-argument callback that turns a click on a dish item into an event passed to callback,
 * picked by action.
 */
package app.events2

import app.dishes.models.AddDishClickEvent
import app.dishes.models.DishScreenItem
import app.dishes.models.RemoveDishClickEvent

class ActionLambda(
    val callback: Function1<Any?, Unit>,
    val item: DishScreenItem,
    val action: Int,
) : kotlin.jvm.internal.Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Only action 1 sends a removal; 0, 2 and any other value send AddDishClickEvent with
        // false.
        when (action) {
            0 -> callback(AddDishClickEvent(item, false))
            1 -> callback(RemoveDishClickEvent(item))
            2 -> callback(AddDishClickEvent(item, false))
            else -> callback(AddDishClickEvent(item, false))
        }
    }
}
