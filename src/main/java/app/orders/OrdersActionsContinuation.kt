/*
 * Reacts to the latest store event held in a Compose state. An open-order action passes its id to
 * onOpenOrder, the close-screen singleton calls onBack, and any other value does nothing.
 */
package app.orders

import app.ui.events.CloseScreenEvent
import app.screen.events2.OpenOrderAction
import app.coroutines4.StoreEvent
import androidx.compose.runtime.State as CompositionState

private fun handleOrdersActions(
    actions: CompositionState<StoreEvent>,
    onOpenOrder: (String) -> Unit,
    onBack: () -> Unit,
) {
    val action = actions.value
    if (action is OpenOrderAction) {
        // The state is read again for the cast.
        val openOrder = actions.value as OpenOrderAction
        onOpenOrder(openOrder.id)
    } else if (action == CloseScreenEvent.INSTANCE) {
        onBack()
    }
}
