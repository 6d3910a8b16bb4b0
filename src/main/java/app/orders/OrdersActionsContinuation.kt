package app.orders

import app.ui.events.CloseScreenEvent
import app.ui.events.OpenOrderAction
import app.ui.events.OrdersListScreenActions
import androidx.compose.runtime.State as CompositionState

/**
 * Only these two actions are handled and any other action is ignored. OpenOrderAction is matched
 * by type and CloseScreenEvent by equality.
 */
private fun handleOrdersActions(
    actions: CompositionState<OrdersListScreenActions>,
    onOpenOrder: (String) -> Unit,
    onBack: () -> Unit,
) {
    val action = actions.value
    if (action is OpenOrderAction) {
        // The state is read again for the cast.
        val openOrder = actions.value as OpenOrderAction
        onOpenOrder(openOrder.orderId)
    } else if (action == CloseScreenEvent) {
        onBack()
    }
}
