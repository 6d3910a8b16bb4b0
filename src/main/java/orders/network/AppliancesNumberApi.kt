/*
 * Changes an order's appliance count with a PUT request and turns the returned order into a
 * DetailOrder. It serves as the AppliancesNumberSource, backed by an injected Ktor HttpClient.
 */
package orders.network

import app.orders.data.toDomain
import app.orders.data.DetailOrderResponse
import app.orders.data.OrderChangeAppliancesDto
import app.order2.DetailOrder
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import orders.repository.AppliancesNumberSource

class AppliancesNumberApi(
    private val httpClient: HttpClient
) : AppliancesNumberSource {

    override suspend fun changeAppliancesNumber(
        newAppliancesNumber: Int,
        orderId: String
    ): DetailOrder {

        return httpClient.put(
            "orders/$orderId/change_appliances_number"
        ) {
            // The new count travels in the request body, while the order id appears only in the
            // path.
            setBody(OrderChangeAppliancesDto(newAppliancesNumber))
        }.body<DetailOrderResponse>().order.toDomain()
    }
}
