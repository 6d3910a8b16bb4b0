package app.feedback.model

import kotlinx.coroutines.flow.Flow

/** Loads and caches the user's order feedbacks. */
interface GetFeedbackUseCase {

    /** Each loaded result (null after a reset); the latest one is replayed to new collectors. */
    val events: Flow<FeedbackState?>

    /** Drops the cached feedbacks and loads the latest one again. */
    suspend fun clear()

    /** The feedback of the order: Success (possibly with no feedback) or EmptyState on failure. */
    suspend fun findFeedback(orderId: String): FeedbackState

    /** Reports that the order's feedback was shown from [preventClose]. */
    suspend fun send(orderId: String, preventClose: FeedbackSource)

    /** Loads the latest pending feedback. */
    suspend fun refresh()
}
