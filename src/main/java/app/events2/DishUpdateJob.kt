package app.events2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Tells the dish cards about the current dish after it was updated.
 */
class DishUpdateJob(
    private val viewModel: DishesPagerViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pagerProxyStore.setCurrentDish(viewModel.currentState().currentDish())
    }
}
