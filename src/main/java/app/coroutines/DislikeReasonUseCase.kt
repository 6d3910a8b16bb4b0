/*
 * Submits the selected negative points for an order and profile to the repository and returns the
 * repository's answer, then clears the shared state of the dislike sender.
 */
package app.coroutines

import app.feedback.model.DislikeUseCase
import feedback.NegativePointsRepository

class DislikeReasonUseCase(
    private val repository: NegativePointsRepository,
    private val dislikeUseCase: DislikeUseCase
) : ColumnDefaults {
    override suspend fun fetchReason(
        orderId: String,
        profileId: String,
        selectedPoints: List<String>,
        state: String
    ): String? = try {
        // If submitAnswer throws, the state reset below never runs, and any Exception, the cast
        // included, turns the result into null.
        val answer = repository.submitAnswer(orderId, profileId, selectedPoints, state)
        // Сброс фидбека после успешной отправки ответа
        (dislikeUseCase as FeedbackSender).state.value = null
        answer
    } catch (e: Exception) {
        null
    }
}
