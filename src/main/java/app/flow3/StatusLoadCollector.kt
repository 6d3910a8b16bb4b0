package app.flow3

import kotlinx.coroutines.flow.FlowCollector
import app.order2.DetailOrder

class StatusLoadCollector(
    private val owner: OrderPaymentRequest,
) {
    suspend operator fun invoke(collector: FlowCollector<DetailOrder?>) {
        // On failure null is emitted, so collectors still receive a value.
        runCatching {
            val order = owner.orderRepository.cancelOrder(orderId = owner.orderId)
            collector.emit(order)
        }.onFailure {
            collector.emit(null)
        }
    }
}
