/*
 * Fetches the change list for the current order and emits it, then clears the refund state when
 * the list is missing or empty or no order is set.
 */
package app.refund

import kotlinx.coroutines.flow.FlowCollector
import refunddomain.ChangeList as RefundChangeList
import refundneed.RefundState

class RefundStateRefresher(
    private val handler: OrderRefundHandler
) {
    suspend operator fun invoke(scope: FlowCollector<RefundChangeList>) {
        var dto: RefundChangeList? = null
        try {
            val orderId = handler.refundNeedInteractor.state.value.orderId
            if (orderId != null) {
                dto = handler.orderRefundRepository.getChangeList(orderId)
                dto?.let { scope.emit(it) }
            }
        } catch (e: Throwable) {
            // A failed fetch returns before the state is touched, so it is left as it was.
            return
        }
        try {
            if (dto?.items.isNullOrEmpty() || handler.refundNeedInteractor.state.value.orderId == null) {
                handler.refundNeedInteractor.state.value = RefundState(false, null)
            }
        } catch (e: Throwable) {
        }
    }
}
