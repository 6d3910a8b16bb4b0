package app.map

import app.address.GeoCoordinate
import app.address.KitchenStatus

/**
 * The server's answer to an address check: the kitchen status for the point and, when it is given,
 * the delivery time.
 */
data class AddressOpeningStatus(
    val formattedAddress: String,
    val coordinates: GeoCoordinate,
    val kitchenStatus: KitchenStatus,
    val deliveryTime: Int?,
)
