package app.feedback.model

import app.feedback2.FeedbackLikeResult

/** Sends a like for an order's feedback. */
interface FeedbackLikeUseCase {

    /** Sends the like; the result tells whether dishes may be rated next, or null on failure. */
    suspend fun fetchDetails(requestId: String, preventClose: FeedbackSource): FeedbackLikeResult?
}
