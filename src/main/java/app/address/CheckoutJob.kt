/*
 * Geocodes a point and checks its kitchen coverage concurrently in the caller's scope. Both
 * answers are combined into a CheckedAddress, or null.
 */
package app.address

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.checkoutJob(
    latitude: Double,
    longitude: Double,
    kitchenSearchInteractor: KitchenSearchInteractor
): CheckedAddress? {
    val coordinates = GeoCoordinate(latitude, longitude)
    // Both requests start before either is awaited, so they run in parallel on the io dispatcher.
    val geocodeDeferred = async {
        withContext(kitchenSearchInteractor.addressRepository.dispatchers.io) {
            kitchenSearchInteractor.addressRepository.geocodeCoroutine(latitude, longitude)
        }
    }
    val checkDeferred = async {
        withContext(kitchenSearchInteractor.addressRepository.dispatchers.io) {
            kitchenSearchInteractor.addressRepository.checkAddressCoroutine(coordinates)
        }
    }

    // A null geocode returns at once without awaiting the check, which stays a child of the
    // caller's scope.
    val geocodeResult = geocodeDeferred.await() ?: return null
    val checkResult = checkDeferred.await() ?: return null

    // A missing kitchen status also gives null.
    val status = checkResult.kitchenStatus ?: return null

    return CheckedAddress(
        name = geocodeResult,
        addressCoordinates = coordinates,
        kitchenStatus = status,
        deliveryTime = checkDeferred.await()?.deliveryTime
    )
}
