/*
 * Pairs an order id with an OrdersApi, which is stored typed as OrderRepositoryPort.
 */
package app.flow3

import app.contract.OrderRepositoryPort
import orders.network.OrdersApi

class OrderPaymentRequest(
    val orderId: String,
    orderRepository: OrdersApi,
) : Marker {

    val orderRepository: OrderRepositoryPort = orderRepository
}
