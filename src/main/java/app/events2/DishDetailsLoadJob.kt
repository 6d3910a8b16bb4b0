package app.events2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the composition groups of the dish [id] into the state.
 */
class DishDetailsLoadJob(
    private val viewModel: DishesPagerViewModel,
    private val id: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val groups = viewModel.useCase.loadDetails(id)
        viewModel.updateState { it.copy(compositions = it.compositions + (id to groups)) }
    }
}
