/*
 * Serializable request body with address details under snake_case keys; comment must be passed
 * explicitly (possibly null), while every other field defaults to null.
 */
package address.list.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.veldarex.feature.address.list.impl.data.UpdateAddressRequestDto")
data class UpdateAddressRequestDto(
    val comment: String?,
    val entrance: String? = null,
    @SerialName("intercom_number") val intercomNumber: String? = null,
    @SerialName("floor_number") val floorNumber: String? = null,
    @SerialName("apartment_number") val apartmentNumber: String? = null,
)
