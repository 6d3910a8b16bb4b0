package address.list.data

import address.UserAddress
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One saved address as the addresses API returns it. Every key may be missing; a missing text
 * becomes empty, a missing flag false and a missing number 0 when it is turned into a [UserAddress].
 */
@Serializable
@SerialName("ru.veldarex.feature.address.list.impl.data.AddressItemDto")
data class AddressItemDto(
    val id: String? = null,
    val address: String? = null,
    val comment: String? = null,
    val actual: Boolean? = null,
    @SerialName("near_door") val nearDoor: Boolean? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    @SerialName("delivery_time") val deliveryTime: Int? = null,
    @SerialName("kitchen_id") val kitchenId: Int? = null,
    val entrance: String? = null,
    @SerialName("intercom_number") val intercomNumber: String? = null,
    @SerialName("floor_number") val floorNumber: String? = null,
    @SerialName("apartment_number") val apartmentNumber: String? = null,
) {
    fun toUserAddress(): UserAddress = UserAddress(
        id = id.orEmpty(),
        address = address.orEmpty(),
        comment = comment.orEmpty(),
        actual = actual ?: false,
        nearDoor = nearDoor ?: false,
        latitude = latitude ?: 0.0,
        longitude = longitude ?: 0.0,
        deliveryTime = deliveryTime ?: 0,
        kitchenId = kitchenId ?: 0,
        entrance = entrance.orEmpty(),
        intercomNumber = intercomNumber.orEmpty(),
        floorNumber = floorNumber.orEmpty(),
        apartmentNumber = apartmentNumber.orEmpty(),
    )
}
