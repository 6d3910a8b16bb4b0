package app.supergroup

import kotlinx.coroutines.CoroutineScope

/**
 * Adds a recommended dish to the basket from its price button.
 */
internal class RecommendationPriceJob(
    private val viewModel: SuperGroupViewModel,
    private val event: OnRecommendationPriceClickEvent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ProcessItemCoroutine(viewModel, event).run()
    }
}
