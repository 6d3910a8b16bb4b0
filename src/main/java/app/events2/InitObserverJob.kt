package app.events2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the basket's count of each product in the state, for as long as the view model lives.
 */
class InitObserverJob(
    private val viewModel: DishesPagerViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.basketInteractor.resultFlow.collect { basket ->
            val counts = basket?.items.orEmpty().groupBy { it.id }.mapValues { (_, lines) -> lines.sumOf { it.count } }
            viewModel.updateState { it.copy(basketCounts = counts) }
        }
    }
}
