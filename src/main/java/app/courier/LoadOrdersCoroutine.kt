/*
 * Sends a dismiss report for the given id with the orders source and returns the use case's result
 * unchanged.
 */
package app.courier

import app.feedback.model.FeedbackSource

class LoadOrdersCoroutine(
    private val viewModel: DetailOrderViewModel,
) : suspend (String) -> Any? {

    override suspend fun invoke(value: String): Any? {
        return viewModel.feedbackDismissUseCase.sendReport(value, FeedbackSource.ORDERS)
    }
}
