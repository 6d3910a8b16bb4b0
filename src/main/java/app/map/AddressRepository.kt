package app.map

import app.address.GeoCoordinate
import scope.CoroutineDispatchers

/**
 * Address lookups against the geocoder and the kitchen API. Callers switch to [dispatchers].io
 * around each call; every call returns null or false on failure instead of throwing.
 */
interface AddressRepository {
    val dispatchers: CoroutineDispatchers

    /**
     * Coordinates of the given address text, or null when it cannot be geocoded.
     */
    suspend fun geocodeAddressCoroutine(address: String): GeoCoordinate?

    /**
     * The street at the given point, or null when nothing is found.
     */
    suspend fun geocodeCoroutine(latitude: Double, longitude: Double): String?

    /**
     * Whether a kitchen serves the given point, or null when the check fails.
     */
    suspend fun checkAddressCoroutine(location: GeoCoordinate): AddressOpeningStatus?

    /**
     * Creates an address from a search; true once the server accepted it.
     */
    suspend fun searchAddressesCoroutine(
        query: String,
        countryIso2: String,
        latitude: Double,
        longitude: Double,
        primary: Boolean,
        isHouseSearch: Boolean,
    ): Boolean
}
