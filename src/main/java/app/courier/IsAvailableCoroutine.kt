package app.courier

import feedback.FeedbackSource

class IsAvailableCoroutine(
    private val viewModel: DetailOrderViewModel,
) : suspend (String) -> Boolean {

    override suspend fun invoke(code: String): Boolean {
        // Returns false without querying when no order is loaded; the order number goes as text.
        val order = viewModel.currentState.order ?: return false
        return viewModel.codeRepository.isCodeAvailable(
            order.id,
            order.number.toString(),
            code,
            FeedbackSource.ORDERS,
        )
    }
}
