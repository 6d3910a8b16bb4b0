package app.address

import app.map.AddressRepository
import app.map.MapRemoteSource
import app.map.suggestAddress
import kotlinx.coroutines.withContext

/**
 * Exposes the given AddressRepository as a GeoFilter and declares no members here.
 */
class AddressRepositoryAdapter(
    private val addressRepository: AddressRepository
) : GeoFilter {

    /**
     * Address suggestions for the typed [query], requested on the io dispatcher; empty when the
     * request fails.
     */
    suspend fun requestSuggestions(query: String): List<AddressSuggestion> =
        withContext(addressRepository.dispatchers.io) {
            (addressRepository as MapRemoteSource).suggestAddress(query)
        }
}
