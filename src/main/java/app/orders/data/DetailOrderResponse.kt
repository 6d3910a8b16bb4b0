/*
 * Wraps a single order in a decoded response.
 */
package app.orders.data

import kotlinx.serialization.Serializable

@Serializable
data class DetailOrderResponse(
    val order:DetailOrderDto
)
