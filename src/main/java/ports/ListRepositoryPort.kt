package ports

import evredor.RateDish

/**
 * The server side of the dishes rating that follows an order's feedback.
 */
interface ListRepositoryPort {
    /** The dishes of order [orderId] offered for rating after the feedback step [parentAction]. */
    suspend fun loadDishesToRate(orderId: String, parentAction: String): List<RateDish>

    /** Saves the rate and comment of one dish; [forceRefresh] sends it now rather than as a draft. */
    suspend fun rateDish(userId: String, orderId: String, position: Int?, preventClose: String, forceRefresh: Boolean)
}
