/*
 * Sends a change request with the selected refund types for the current order. On success it
 * clears the refund state and emits the order id; on rejection or error it emits null, and with no
 * order id it emits nothing.
 */
package app.refund

import kotlinx.coroutines.flow.FlowCollector
import refundneed.RefundState

class RefundSyncJob(
    private val handler: RefundFlowHandler,
    private val refundTypes: Set<Int>
) {
    suspend operator fun invoke(scope: FlowCollector<String?>) {
        try {
            val orderId = handler.refundNeedInteractor.state.value.orderId ?: return
            val ok = handler.refundRepository.sendChangeRequest(orderId, refundTypes)
            if (ok) {
                handler.refundNeedInteractor.state.value = RefundState(false, null)
                scope.emit(orderId)
            } else {
                scope.emit(null)
            }
        } catch (e: Throwable) {
            scope.emit(null)
        }
    }
}
