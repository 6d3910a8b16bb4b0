package app.feedback.model

import app.feedback2.NegativeFeedbackStructure
import kotlinx.coroutines.flow.StateFlow

/** Sends a dislike for an order's feedback. */
interface DislikeUseCase {

    /** The negative-feedback questions returned by the last successful dislike, or null. */
    val state: StateFlow<NegativeFeedbackStructure?>

    /** Sends the dislike; true when it was accepted. */
    suspend fun sendFeedback(orderId: String, points: String, context: String?, preventClose: FeedbackSource): Boolean
}
