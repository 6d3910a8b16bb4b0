package app.courier

import feedback.FeedbackSource

class LoadOrdersCoroutine(
    private val viewModel: DetailOrderViewModel,
) : suspend (String) -> Any? {

    /**
     * Always loads with the ORDERS feedback source.
     */
    override suspend fun invoke(value: String): Any? {
        return viewModel.ordersLoader.load(value, FeedbackSource.ORDERS)
    }
}
