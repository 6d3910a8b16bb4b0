package app.coroutines

import evredor.RateDish

/**
 * The dishes rating use case: loads the dishes of an order and saves each dish's vote.
 */
interface CustomComboState {
    suspend fun fetchList(userId: String, orderId: String): List<RateDish>?

    suspend fun updateVote(userId: String, orderId: String, position: Int?, preventClose: String, forceFetch: Boolean): Boolean
}
