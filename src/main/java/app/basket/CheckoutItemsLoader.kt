package app.basket

/**
 * Loads the checkout recommendations shown in the basket. Implemented by CheckoutItemsViewModel.
 */
interface CheckoutItemsLoader {
    /** Fetches the checkout feed and publishes its items and summary. */
    suspend fun loadItems()
}
