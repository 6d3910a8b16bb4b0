package app.basket

/**
 * The pay-with-bonuses switch in the basket.
 */
interface PayWithBonusesUseCase {
    /**
     * Flips the switch and applies the new value on the server.
     */
    suspend fun refreshBasketToggles()

    /**
     * Reloads the bonuses state from the server.
     */
    suspend fun refreshBonuses()
}
