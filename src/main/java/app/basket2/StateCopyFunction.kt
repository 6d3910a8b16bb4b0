/*
 * Acts as a state-copy function that puts one selected payment into a screen state. Kind 0 copies
 * a basket screen state with paymentsState set; any other kind sets a profile state's payment. The
 * argument must match that kind's state type.
 */
package app.basket2

import app.effects.SelectablePayment
import app.navigation4.ProfileScreenState
import app.screen.events2.BasketScreenState

class StateCopyFunction(
                                     private val value: SelectablePayment,
                                     private val kind: Int) : (Any) -> Any {

    override fun invoke(it: Any): Any {
        return when (kind) {
            0 -> (it as BasketScreenState).copy(paymentsState = value)
            else -> (it as ProfileScreenState).copy(selectablePayment = value.payment)
        }
    }
}
