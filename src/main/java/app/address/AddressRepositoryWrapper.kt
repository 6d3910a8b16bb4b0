package app.address

import app.map.AddressRepository

/**
 * Implements AddressRepositoryProvider over the given repository and declares no members here.
 */
class AddressRepositoryWrapper(
    private val addressRepository: AddressRepository
) : AddressRepositoryProvider
