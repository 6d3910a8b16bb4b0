package app.courier

import feedback.FeedbackSource

class LoadDetailsCoroutine(
    private val viewModel: DetailOrderViewModel,
) : suspend (String) -> Any? {

    override suspend fun invoke(value: String): Any? {
        return viewModel.detailsLoader.load(value, FeedbackSource.ORDERS)
    }
}
