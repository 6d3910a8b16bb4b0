package banner

import app.model.basket.Basket

/**
 * The number of cutlery sets the basket asks for, stored on the server.
 */
interface AppliancesRepository {
    /**
     * Sets the number to [appliancesNumber]; answers with the basket after the change.
     */
    suspend fun updateAppliancesNumber(appliancesNumber: Int): Basket
}
