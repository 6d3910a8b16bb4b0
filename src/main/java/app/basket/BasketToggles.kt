package app.basket

/**
 * The SberSpasibo loyalty toggle in the basket.
 */
interface BasketToggles {
    /**
     * Flips the toggle and sends the new value to the server.
     */
    suspend fun toggleBonuses()

    /**
     * Reloads the toggle's state from the server.
     */
    suspend fun refreshBonusesState()
}
