/*
 * Decodes a kitchen's coordinates; a missing latitude or longitude becomes null rather than
 * failing decoding.
 */
package app.orders.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KitchenDto(
    @SerialName(value = "latitude")
    val latitude: Double? = null,
    @SerialName(value = "longitude")
    val longitude: Double? = null,
)
