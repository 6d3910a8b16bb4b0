/*
 * Sends a dislike feedback code for the order in the current state. It returns false without
 * sending when there is no order, and otherwise returns the use case's result.
 */
package app.courier

import app.feedback.model.FeedbackSource

class IsAvailableCoroutine(
    private val viewModel: DetailOrderViewModel,
) : suspend (String) -> Boolean {

    override suspend fun invoke(code: String): Boolean {
        val order = viewModel.getState().order ?: return false
        return viewModel.feedbackDislikeUseCase.sendFeedback(
            order.id,
            order.number.toString(),
            code,
            FeedbackSource.ORDERS,
        )
    }
}
