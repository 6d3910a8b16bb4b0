package address

import kotlinx.coroutines.flow.StateFlow

/**
 * The user's delivery addresses: the loaded list, the selected one and the last location chosen
 * for delivery. Implemented by [app.address.flow.DeliveryAddressViewModel].
 */
interface AddressInteractor {

    /**
     * The last location chosen for delivery, or null when none has been set.
     */
    val lastResult: LocalAddress?

    /**
     * The loaded address list; null until a load has succeeded.
     */
    val addresses: StateFlow<List<UserAddress>?>

    /**
     * The selected address; emits on every change, null when none is selected.
     */
    val currentAddress: StateFlow<UserAddress?>

    /**
     * Loads the user's addresses; on failure the previously loaded list is returned.
     */
    suspend fun loadAddresses(): List<UserAddress>

    /**
     * Updates the address details and tells whether the address can be delivered to.
     */
    suspend fun isAddressDeliverable(params: UpdateAddressParams): Boolean

    /**
     * Makes [address] the selected address and the last delivery location.
     */
    suspend fun selectAddress(address: UserAddress)

    /**
     * Forgets the selected address and the last delivery location.
     */
    fun clearAddress()

    /**
     * The title of the last delivery location, or null when none has been set.
     */
    fun getLastAddressTitle(): String?
}
