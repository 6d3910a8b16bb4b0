package app.events2

import app.dishes.models.DishScreenItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Selects [dish] in the recommendations panel; a dish that is not among the recommendations
 * changes nothing. The panel request stays as it is.
 */
class DishSelectJob(
    private val viewModel: DishesPagerViewModel,
    private val dish: DishScreenItem,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.currentState()
        val index = state.recommendations.items.indexOfFirst { it.productId == dish.productId }
        if (index < 0) return
        viewModel.updateState(DishPagerStateUpdater(index, state.isPanelRequested, viewModel, null))
    }
}
