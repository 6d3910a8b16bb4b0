package app.flow3

import kotlinx.coroutines.flow.FlowCollector
import app.order2.DetailOrder

class StatusRefreshCollector(
    private val owner: OrderPaymentRequest,
) {
    suspend operator fun invoke(collector: FlowCollector<DetailOrder>) {
        // Failures and a missing order emit nothing; the flow may end without a value.
        runCatching {
            val order: DetailOrder? = owner.orderRepository.getOrder(
                orderId = owner.orderId,
            )
            if (order != null) {
                collector.emit(order)
            }
        }
    }
}
