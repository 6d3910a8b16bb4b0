package app.events2

import app.dishes.models.DishScreenItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The card of [dish] is on screen: a combo whose composition groups are not loaded yet gets them.
 */
class DishViewedJob(
    private val viewModel: DishesPagerViewModel,
    private val dish: DishScreenItem,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val id = dish.dish.id
        if (!dish.isCombo || viewModel.currentState().compositions.containsKey(id)) return
        val groups = viewModel.useCase.loadDetails(id)
        viewModel.updateState { it.copy(compositions = it.compositions + (id to groups)) }
    }
}
