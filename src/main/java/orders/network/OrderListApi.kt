/*
 * Fetches one page of orders with a GET request and maps each returned order DTO to a DetailOrder,
 * serving as the OrdersListSource.
 */
package orders.network

import app.orders.data.DetailOrderListResponse
import app.orders.data.toDomain
import app.order2.DetailOrder
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import orders.repository.OrdersListSource

class OrderListApi(
    private val httpClient: HttpClient
): OrdersListSource {

    override suspend fun getOrders(page: Int): List<DetailOrder> {
        return httpClient.get("orders") {
            // The page is sent as a query parameter, so page 2 requests orders?page=2.
            parameter("page", page)
        }.body<DetailOrderListResponse>().orders.map { orderDto ->
            orderDto.toDomain()
        }
    }

}
