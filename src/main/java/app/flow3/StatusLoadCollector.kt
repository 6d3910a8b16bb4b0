/*
 * Calls cancelOrder for the owner's order id and emits the result, emitting null when the call
 * fails.
 */
package app.flow3

import kotlinx.coroutines.flow.FlowCollector
import app.order2.DetailOrder

class StatusLoadCollector(
    private val owner: OrderPaymentRequest,
) {
    suspend operator fun invoke(collector: FlowCollector<DetailOrder?>) {
        val order = runCatching {
            owner.orderRepository.cancelOrder(orderId = owner.orderId)
        }.getOrNull()
        collector.emit(order)
    }
}
