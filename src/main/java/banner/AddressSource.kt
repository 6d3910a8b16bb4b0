package banner

/**
 * Address settings stored on the server.
 */
interface AddressSource {
    /**
     * Sets whether the courier leaves the order at the door of the address [addressId].
     */
    suspend fun updateNearDoor(addressId: String, nearDoor: Boolean)
}
