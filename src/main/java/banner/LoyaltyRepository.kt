package banner

import loyalty.SberSpasiboModel

/**
 * The SberSpasibo loyalty setting on the server. Both calls return the server's state, or null
 * when the reply carries none.
 */
interface LoyaltyRepository {
    suspend fun postLoyalty(accumulateBonuses: Boolean): SberSpasiboModel?

    suspend fun getLoyalty(): SberSpasiboModel?
}
