package app.events2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The current dish was updated (its composition changed): its composition groups are loaded
 * again.
 */
class DishUpdateJob(
    private val viewModel: DishesPagerViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dish = viewModel.currentState().currentDish() ?: return
        val id = dish.dish.id
        val groups = viewModel.useCase.loadDetails(id)
        viewModel.updateState { it.copy(compositions = it.compositions + (id to groups)) }
    }
}
