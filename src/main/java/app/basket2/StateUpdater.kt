/*
 * Writes the captured AppliancesState into a screen state. Variant 0 replaces
 * BasketScreenState.appliancesState wholesale, while any other variant sets only the appliances
 * field inside DetailOrderScreenState's existing appliancesState. A mismatched state type throws
 * ClassCastException.
 */
package app.basket2

import app.model.basket.AppliancesState
import app.screen.events2.BasketScreenState
import app.ui.events.DetailOrderScreenState

class StateUpdater(
    val captured: AppliancesState,
    val variant: Int
) : Function1<Any?, Any> {

    override fun invoke(value: Any?): Any {
        when (variant) {
            0 -> {
                val state = value as BasketScreenState
                return state.copy(appliancesState = captured)
            }
            else -> {
                val state = value as DetailOrderScreenState
                val newInner = state.appliancesState.copy(appliances = captured)
                return state.copy(appliancesState = newInner)
            }
        }
    }
}
