/*
 * Runs an address search on the repository's io dispatcher and, when it succeeds, reloads the
 * user's addresses while refreshing the basket and syncing and reloading the menu. The caller gets
 * the reloaded address list, or null when the search reports failure.
 */
package app.address

import address.UserAddress
import address.AddressInteractor
import app.map.AddressRepository
import app.model.MenuInteractor
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loyalty.BasketInteractor

class AddressSearchInteractor(
    private val addressRepository: AddressRepository,
    private val addressInteractor: AddressInteractor,
    private val menuInteractor: MenuInteractor,
    private val basketInteractor: BasketInteractor
) : AddressSearchContract {

    /**
     * Searches for addresses by query and coordinates
     * Returns updated address list after search
     */
    suspend fun searchAddresses(
        query: String,
        latitude: Double,
        longitude: Double
    ): List<UserAddress>? {
        // The search call returns only a success flag and is made as a primary search, not a house
        // search.
        val success = withContext(addressRepository.dispatchers.io) {
            addressRepository.searchAddressesCoroutine(
                query = query,
                countryIso2 = "",
                latitude = latitude,
                longitude = longitude,
                primary = true,
                isHouseSearch = false
            )
        }

        return if (success) {
            // Reload the address list while the basket and menu are refreshed in parallel.
            coroutineScope {
                // coroutineScope waits for all four children, so this returns only after the
                // basket and menu jobs finish too. A failure in any of them cancels the others and
                // is rethrown here.
                val loadedAddresses = async { addressInteractor.loadAddresses() }
                launch { basketInteractor.refreshBasket() }
                launch { menuInteractor.syncAll() }
                launch { menuInteractor.loadMenu(flush = true) }
                loadedAddresses.await()
            }
        } else null
    }

}
