/*
 * Holds a checked address with its coordinates, kitchen status and delivery time.
 */
package app.address

data class CheckedAddress(
    val name: String,
    val addressCoordinates: GeoCoordinate,
    val kitchenStatus: KitchenStatus,
    val deliveryTime: Int?
)
