/*
 * Submits a refund for the current order and emits whether it succeeded. True also clears the
 * refund state, while a missing order id or any thrown error emits false.
 */
package app.refund

import kotlinx.coroutines.flow.FlowCollector
import refundneed.RefundState

class RefundNeedChecker(
    private val handler: OrderRefundHandler
) {
    suspend operator fun invoke(scope: FlowCollector<Boolean>) {
        try {
            val id = handler.refundNeedInteractor.state.value.orderId
                ?: run { scope.emit(false); return }
            val need = handler.orderRefundRepository.submitRefund(id)
            if (need) {
                handler.refundNeedInteractor.state.value = RefundState(false, null)
            }
            scope.emit(need)
        } catch (e: Throwable) {
            scope.emit(false)
        }
    }
}
