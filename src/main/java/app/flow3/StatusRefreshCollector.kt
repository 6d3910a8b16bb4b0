/*
 * Loads the owner's order and emits it only when the load returns an order; other failures emit
 * nothing, and coroutine cancellation is rethrown.
 */
package app.flow3

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.cancellation.CancellationException
import app.order2.DetailOrder

class StatusRefreshCollector(
    private val owner: OrderPaymentRequest,
) {
    suspend operator fun invoke(collector: FlowCollector<DetailOrder>) {
        val order: DetailOrder? = runCatching {
            owner.orderRepository.getOrder(
                orderId = owner.orderId,
            )
        }.getOrElse { e ->
            if (e is CancellationException) throw e
            null
        }
        if (order != null) {
            collector.emit(order)
        }
    }
}
