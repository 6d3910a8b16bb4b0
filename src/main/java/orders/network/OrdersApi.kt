/*
 * Implements OrderRepositoryPort over an injected Ktor HttpClient: it reads one order, reads the
 * active orders and cancels an order. Each call decodes the response as DetailOrderResponse or
 * DetailOrderListResponse and maps the order DTOs to DetailOrder.
 */
package orders.network

import app.contract.OrderRepositoryPort
import app.orders.data.DetailOrderListResponse
import app.orders.data.toDomain
import app.orders.data.DetailOrderResponse
import app.order2.DetailOrder
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.put

class OrdersApi(
    private val httpClient: HttpClient
): OrderRepositoryPort {

    override suspend fun getOrder(orderId: String): DetailOrder {
        // This path ends with a slash, unlike the other order paths here.
        return httpClient.get(
            "orders/$orderId/"
        ).body<DetailOrderResponse>().order.toDomain()
    }

    override suspend fun getActiveOrders(): List<DetailOrder> {
        return httpClient.get("orders/active_orders").body<DetailOrderListResponse>().orders.map { orderDto ->
            orderDto.toDomain()
        }
    }


    override suspend fun cancelOrder(orderId: String): DetailOrder {
        // Cancel is a PUT with no body, and the order in the response is what gets returned.
        return httpClient.put("orders/$orderId/cancel")
            .body<DetailOrderResponse>().order.toDomain()
    }

}
