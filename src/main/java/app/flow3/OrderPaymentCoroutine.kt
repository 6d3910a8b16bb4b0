/*
 * Loads one order and emits it into a flow collector, but only when the current order's id matches
 * the request's; lookups cast the request's repository port back to OrdersApi.
 */
package app.flow3

import kotlinx.coroutines.flow.FlowCollector
import app.markers.OrderIdentifier
import orders.network.OrdersApi

class OrderPaymentCoroutine(
    private val currentOrder: OrderIdentifier?,
    private val request: OrderPaymentRequest,
) {

    suspend operator fun invoke(sink: FlowCollector<Any>) {
        try {
            // A null current order never matches the non-null request id, so nothing is emitted.
            if (currentOrder?.id != request.orderId) return

            val order = (request.orderRepository as OrdersApi).getOrder(request.orderId)
            // A missing order emits nothing.
            if (order != null) sink.emit(order)
        } catch (t: Throwable) {
            // failures while loading the order are ignored
        }

    }

}
