/*
 * Serializable payload that holds nothing but an order event id.
 */
package orders

import kotlinx.serialization.Serializable

@Serializable
data class OrderEventDto(
    val id: String,
)
