package orders.repository

import app.order2.DetailOrder

/**
 * One page of the order history; OrderListApi serves it over HTTP.
 */
interface OrdersListSource {
    suspend fun getOrders(page: Int): List<DetailOrder>
}
