package app.feedback.model

/** Loads and caches the user's order feedbacks. */
interface GetFeedbackUseCase {

    /** Drops the cached feedbacks and loads the latest one again. */
    suspend fun clear()

    /** The feedback of the order: Success (possibly with no feedback) or EmptyState on failure. */
    suspend fun findFeedback(orderId: String): FeedbackState

    /** Reports that the order's feedback was shown from [preventClose]. */
    suspend fun send(orderId: String, preventClose: FeedbackSource)

    /** Loads the latest pending feedback. */
    suspend fun refresh()
}
