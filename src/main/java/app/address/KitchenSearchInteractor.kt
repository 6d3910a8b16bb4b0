package app.address

import app.map.AddressRepository
import kotlinx.coroutines.withContext

/**
 * addressRepository is public so that checkoutJob can reach its dispatchers and calls.
 */
class KitchenSearchInteractor(
    val addressRepository: AddressRepository
) : GeoMarker {

    /**
     * The address at the given point with the kitchen status there, or null when the point cannot
     * be geocoded or checked. The check runs after geocoding, like [CheckAddressInteractor].
     */
    suspend fun findAddress(latitude: Double, longitude: Double): CheckedAddress? {
        val name = withContext(addressRepository.dispatchers.io) {
            addressRepository.geocodeCoroutine(latitude, longitude)
        } ?: return null

        val coordinates = GeoCoordinate(latitude, longitude)
        val checked = withContext(addressRepository.dispatchers.io) {
            addressRepository.checkAddressCoroutine(coordinates)
        } ?: return null

        return CheckedAddress(
            name = name,
            addressCoordinates = coordinates,
            kitchenStatus = checked.kitchenStatus,
            deliveryTime = checked.deliveryTime
        )
    }
}
