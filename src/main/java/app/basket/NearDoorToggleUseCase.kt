package app.basket

/**
 * The "leave at the door" switch of the delivery address.
 */
interface NearDoorToggleUseCase {
    /**
     * Flips the switch for the address at [url]; a null or empty one changes nothing.
     */
    suspend fun toggleNearDoor(url: String?)
}
