package app.address

import app.map.AddressNotifyCall
import app.map.AddressRepository
import app.map.MapRemoteSource
import kotlinx.coroutines.withContext

/**
 * Implements AddressRepositoryProvider over the given repository and declares no members here.
 */
class AddressRepositoryWrapper(
    private val addressRepository: AddressRepository
) : AddressRepositoryProvider {

    /**
     * Asks the kitchen API to notify the user once a kitchen delivers to [address] at the given
     * point; true when the request was sent.
     */
    suspend fun requestKitchenReadyNotification(address: String, latitude: Double, longitude: Double): Boolean =
        withContext(addressRepository.dispatchers.io) {
            AddressNotifyCall(addressRepository as MapRemoteSource, latitude, longitude, address).notify()
        }
}
