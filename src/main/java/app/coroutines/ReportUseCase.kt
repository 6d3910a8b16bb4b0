/*
 * Dismisses a feedback through the repository, using feedbackId as the order id, and returns true
 * when the call completes or false on any Exception.
 */
package app.coroutines

import app.feedback.model.FeedbackSource
import app.feedback.model.Reporter
import feedback.FeedbackRepository

class ReportUseCase(private val feedbackRepository: FeedbackRepository) :
    Reporter {
    override suspend fun sendReport(
        feedbackId: String,
        preventClose: FeedbackSource
    ): Boolean = try {
        feedbackRepository.dismissFeedback(
            orderId = feedbackId,
            preventClose = preventClose
            )
        true
    } catch (e: Exception) {
        false
    }
}
