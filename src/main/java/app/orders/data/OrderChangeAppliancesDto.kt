/*
 * Carries one required appliances_number integer; decoding fails if the key is missing or null.
 */
package app.orders.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderChangeAppliancesDto(
    @SerialName(value = "appliances_number")
    val appliancesNumber: Int,
)
