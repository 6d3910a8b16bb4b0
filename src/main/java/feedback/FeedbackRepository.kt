package feedback

import app.feedback.model.Feedback
import app.feedback.model.FeedbackSource
import app.feedback2.FeedbackLikeResult
import app.feedback2.NegativeFeedbackStructure

/** The order-feedback API. Every call may throw on a network or server error. */
interface FeedbackRepository {

    /** The feedback of one order, or null when the order has none. */
    suspend fun getFeedback(orderId: String): Feedback?

    /** The user's latest feedback, or null when there is none. */
    suspend fun getFeedbacks(): Feedback?

    /** Reports that the feedback widget or popup of the order was shown. */
    suspend fun postOrderEvent(orderId: String)

    /** Sends a like; the result tells whether dishes may be rated next. */
    suspend fun likeFeedback(feedbackId: String, preventClose: FeedbackSource): FeedbackLikeResult?

    /** Sends a dislike with its points; returns the follow-up questions, if any. */
    suspend fun dislikeFeedback(
        orderId: String,
        points: String,
        source: String?,
        preventClose: FeedbackSource
    ): NegativeFeedbackStructure?

    /** Closes the order's feedback without a rating. */
    suspend fun dismissFeedback(orderId: String, preventClose: FeedbackSource)
}
