/*
 * Variant 0 dispatches a Sec3dSuccessEvent built from the String value and returns Unit. Any other
 * variant returns a copy of the BasketScreenState whose dishesListState is refreshed by the view
 * model and made immutable.
 */
package app.basket2

import app.screen.events2.BasketScreenState
import app.screen.events2.Sec3dSuccessEvent
import kotlinx.collections.immutable.toImmutableList

class EventSender(
    val viewModel: BasketViewModel,
    val variant: Int
) : Function1<Any?, Any> {

    override fun invoke(value: Any?): Any {
        when (variant) {
            0 -> {
                viewModel.dispatch(Sec3dSuccessEvent(value as String))
                return Unit
            }
            else -> {
                val state = value as BasketScreenState
                return state.copy(
                    dishesListState = viewModel.refreshDishes(state.dishesListState).toImmutableList()
                )
            }
        }
    }
}
