package app.refund

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import refunddata.RefundService
import refunddomain.ChangeList
import refundneed.RefundNeedInteractor
import refundneed.RefundState

/**
 * The data side of the refund-coast screen: the change list of the order that needs a refund
 * decision, and the refund of its cost.
 */
interface OrderRefundFlow {
    val refundNeedInteractor: RefundNeedInteractor
    val orderRefundRepository: RefundService

    /** Emits the order's change list once; null with no stored order id or when the request fails. */
    fun loadChangeList(): Flow<ChangeList?> = flow {
        val orderId = refundNeedInteractor.state.value.orderId
        val changeList = if (orderId == null) {
            null
        } else {
            try {
                orderRefundRepository.getChangeList(orderId)
            } catch (e: Exception) {
                null
            }
        }
        emit(changeList)
    }

    /**
     * Asks for the refund of the order's cost and emits whether it was made. The stored refund
     * state is cleared only after a successful request.
     */
    fun refundCoast(): Flow<Boolean> = flow {
        val orderId = refundNeedInteractor.state.value.orderId
        val refunded = if (orderId == null) {
            false
        } else {
            try {
                orderRefundRepository.submitRefund(orderId)
            } catch (e: Exception) {
                false
            }
        }
        if (refunded) {
            refundNeedInteractor.state.value = RefundState(false, null)
        }
        emit(refunded)
    }
}
