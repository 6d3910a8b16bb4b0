package banner

import app.navigation.CheckoutData

/**
 * The checkout recommendations feed.
 */
interface CheckoutSource {
    suspend fun checkout(): CheckoutData
}
