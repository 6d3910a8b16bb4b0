/*
 * Forwards a like request to the repository, passing requestId as the feedback id, and returns the
 * repository's result; any Exception is swallowed and null returned.
 */
package app.coroutines

import app.feedback.model.FeedbackLikeUseCase
import app.feedback.model.FeedbackSource
import app.feedback2.FeedbackLikeResult
import feedback.FeedbackRepository

class DetailsUseCase(private val feedbackRepository: FeedbackRepository) : FeedbackLikeUseCase {
    override suspend fun fetchDetails(requestId: String, preventClose: FeedbackSource): FeedbackLikeResult? =
        try {
            feedbackRepository.likeFeedback(feedbackId = requestId, preventClose = preventClose)
        } catch (e: Exception) {
            null
        }
}
