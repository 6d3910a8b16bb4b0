package presence

/**
 * Reloads the basket from the server when the server says it changed elsewhere.
 */
interface ForceBasketUpdater {
    suspend fun forceUpdateBasket()
}
