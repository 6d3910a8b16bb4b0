package app.address

import app.map.AddressRepository

/**
 * Exposes the given AddressRepository as a GeoFilter and declares no members here.
 */
class AddressRepositoryAdapter(
    private val addressRepository: AddressRepository
) : GeoFilter
