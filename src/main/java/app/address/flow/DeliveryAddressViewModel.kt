/*
 * Holds the address list and the selected address as state flows and keeps them in step with the
 * address repository. loadAddresses fetches, shortens and reorders the list, selects the actual
 * entry and reports the count to the profile interactor. selectAddress and verifyAddress hand off
 * to job classes that call back into this object's repository and interactors and relaunch
 * loadAddresses. lastResult mirrors the selected address for the title lookup.
 */
package app.address.flow

import address.LocalAddress
import address.UpdateAddressParams
import address.UserAddress
import address.list.data.AddressRepository as AddressListRepository
import app.model.MenuInteractor
import scope.CoroutineDispatchers
import address.AddressInteractor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import loyalty.BasketInteractor
import profile.domain.ProfileDataInteractor

class DeliveryAddressViewModel(
    val addressListRepository: AddressListRepository,
    val coroutineDispatchers: CoroutineDispatchers,
    val basketInteractor: BasketInteractor,
    val menuInteractor: MenuInteractor,
    val profileDataInteractor: ProfileDataInteractor,
) : AddressInteractor {

    override val addresses = MutableStateFlow<List<UserAddress>?>(null)
    private val selectedAddress = MutableStateFlow<UserAddress?>(null)
    override val currentAddress: StateFlow<UserAddress?> = selectedAddress.asStateFlow()

    override var lastResult: LocalAddress? = null

    // Strips the city prefix and street/house abbreviations for display
    fun String.shortenAddress(): String = this
        .replace("г Москва, ", "")
        .replace("улица ", "")
        .replace(" улица,", "")
        .replace(" ул ", " ")
        .replace("ул ", "")
        .replace(" д ", " ")

    override suspend fun loadAddresses(): List<UserAddress> {
        try {
            val addressesWithInfo = addressListRepository.fetchAddresses()
                .addressList
                .map { address ->
                    val cleanedAddress = address.address.shortenAddress()
                    // The replacements run in order, so "ул Ленина д 5" becomes "Ленина 5": "ул "
                    // is removed first, then " д ".
                    address.withAddress(cleanedAddress)
                }
                .toMutableList()

            // The first entry flagged actual moves to index 0 and becomes selected; if none is
            // flagged, the order and the previous selection are kept.
            val actualAddress = addressesWithInfo.find { it.actual }
            if (actualAddress != null) {
                addressesWithInfo.remove(actualAddress)
                addressesWithInfo.add(0, actualAddress)
                selectedAddress.value = actualAddress
            }
            val addressesCount = addressesWithInfo.size

            // The count includes the actual entry, and neither the status nor the list is updated
            // when fetching throws.
            profileDataInteractor.setStatus(addressesCount)
            addresses.value = addressesWithInfo

        } catch (e: Throwable) {
            // Cancellation is rethrown so the caller's scope stops; any other failure is swallowed
            // and addresses keeps its last value.
            if (e is CancellationException) throw e
            // On failure the previously loaded list is returned
        }
        // Returns the list just published, the earlier one after a failure, or an empty list while
        // the state is still null.
        return addresses.value.orEmpty()
    }

    /**
     * Unlike loadAddresses, any exception, cancellation included, becomes false here.
     */
    override suspend fun isAddressDeliverable(params: UpdateAddressParams): Boolean {
        return try {
            addressListRepository.updateAddress(params)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Selection and lastResult are set before the job runs, so they stay set if the repository
     * call throws; the job's result is ignored and its reloads run in a new io-dispatcher scope
     * made per call.
     */
    override suspend fun selectAddress(address: UserAddress) {
        selectedAddress.value = address
        lastResult = LocalAddress(address.address, address.latitude, address.longitude)
        // The server makes it the actual address; what depends on it reloads (StartupAddressJob).
        StartupAddressJob(this, address.id)(CoroutineScope(coroutineDispatchers.io))
    }

    /**
     * Only local state is cleared; the repository and the addresses list are untouched.
     */
    override fun clearAddress() {
        selectedAddress.value = null
        lastResult = null
    }

    override fun getLastAddressTitle(): String? = lastResult?.name

    /** The dispatchers the address screens run their work on. */
    val dispatchers: CoroutineDispatchers
        get() = coroutineDispatchers

    /**
     * The address screen's delete: removes the saved address [addressId] (see [AddressCheckJob]);
     * true when the server removed it. The list reload runs on after this returns.
     */
    suspend fun verifyAddress(addressId: String): Boolean =
        AddressCheckJob(this, addressId)(CoroutineScope(coroutineDispatchers.io))
}
