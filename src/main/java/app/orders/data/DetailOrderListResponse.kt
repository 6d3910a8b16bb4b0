/*
 * Wraps the list of orders in a decoded response.
 */
package app.orders.data

import kotlinx.serialization.Serializable

@Serializable
data class DetailOrderListResponse(

    val orders:List<DetailOrderDto>
)
