package app.address

import app.map.AddressRepository

/**
 * addressRepository is public so that checkoutJob can reach its dispatchers and calls.
 */
class KitchenSearchInteractor(
    val addressRepository: AddressRepository
) : GeoMarker
