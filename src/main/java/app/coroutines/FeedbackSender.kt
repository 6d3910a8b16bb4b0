/*
 * Sends a dislike for an order to the repository, keeps the returned structure in an observable
 * state, and reports success as a Boolean.
 */
package app.coroutines

import app.feedback.model.DislikeUseCase
import app.feedback.model.FeedbackSource
import app.feedback2.NegativeFeedbackStructure
import feedback.FeedbackRepository
import kotlinx.coroutines.flow.MutableStateFlow

class FeedbackSender(private val feedbackRepository: FeedbackRepository) :
    DislikeUseCase {

    /**
     * Starts as null; DislikeReasonUseCase sets it back to null after it submits a reason.
     */
    override val state = MutableStateFlow<NegativeFeedbackStructure?>(null)

    override suspend fun sendFeedback(orderId: String, points: String, context: String?, preventClose: FeedbackSource): Boolean =

        try {
            val result = feedbackRepository.dislikeFeedback(
                orderId = orderId,
                points = points,
                source = context,
                preventClose = preventClose
            )
            // Updated only when the call returns, so a failure keeps the previous value and yields
            // false.
            state.value = result
            true
        } catch (e: Exception) {
            false
        }
}
