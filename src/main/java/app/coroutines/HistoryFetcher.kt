/*
 * Loads an order's dishes to rate for a user and sends a vote for one dish; each call turns any
 * Exception into a null list or a false result.
 */
package app.coroutines

import evredor.RateDish
import ports.ListRepositoryPort

class HistoryFetcher(private val repository: ListRepositoryPort) :
    CustomComboState {
    override suspend fun fetchList(userId: String, orderId: String): List<RateDish>? = try {
        repository.loadDishesToRate(userId, orderId)
    } catch (e: Exception) {
        null
    }

    override suspend fun updateVote(
        userId: String,
        orderId: String,
        position: Int?,
        preventClose: String,
        forceFetch: Boolean
    ): Boolean = try {
        // The position is passed one higher, so 0 is sent as 1; a null position stays null.
        repository.rateDish(
            userId = userId,
            orderId = orderId,
            position = position?.inc(),
            preventClose = preventClose,
            forceRefresh = forceFetch
            )
        true
    } catch (e: Exception) {
        false
    }
}
