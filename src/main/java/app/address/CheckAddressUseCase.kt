package app.address

/**
 * Checks whether an address typed by the user can be served: geocodes it and asks which kitchen
 * delivers there. Implemented by [CheckAddressInteractor].
 */
interface CheckAddressUseCase {

    /**
     * The checked address, or null when it cannot be geocoded or checked.
     */
    suspend fun checkAddress(address: String): CheckedAddress?
}
