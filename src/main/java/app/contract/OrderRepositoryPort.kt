package app.contract

import app.order2.DetailOrder

/**
 * Reads and cancels the user's orders; OrdersApi serves it over HTTP.
 */
interface OrderRepositoryPort {
    suspend fun getOrder(orderId: String): DetailOrder

    suspend fun getActiveOrders(): List<DetailOrder>

    suspend fun cancelOrder(orderId: String): DetailOrder
}
