package app.coroutines

import app.feedback.model.DislikeUseCase
import app.feedback.model.FeedbackParams
import com.google.android.gms.internal.measurement.h4_2
import feedback.FeedbackRepository

class FeedbackSender(private val feedbackRepository: FeedbackRepository) :
    DislikeUseCase {

    val state = h4_2.a(null)

    /**
     * Returns true only when dislikeFeedback returns without throwing. Any exception gives false.
     */
    override suspend fun sendFeedback(orderId: String, points: String, context: String?, preventClose: FeedbackParams): Boolean =

        try {
            val result = feedbackRepository.dislikeFeedback(
                orderId = orderId,
                points = points,
                source = context,
                preventClose = preventClose
            )
            // The result is stored only on success. After a failure, state keeps its previous
            // value until DislikeReasonUseCase clears it.
            state.value = result
            true
        } catch (e: Exception) {
            false
        }
}
