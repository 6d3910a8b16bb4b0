package app.events2

import app.dishes.models.DishScreenItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.collections.immutable.toImmutableList

/**
 * Loads the recommendations of [item] into the panel, unless the pager has moved to another dish
 * meanwhile; the panel's request, index and expansion stay as they are.
 */
class RecommendationsLoadJob(
    private val viewModel: DishesPagerViewModel,
    private val item: DishScreenItem,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val items = viewModel.recommendationsUseCase.loadRecommendations(item.productId).toImmutableList()
        if (viewModel.currentState().currentDish()?.productId != item.productId) return
        viewModel.updateState { it.copy(recommendations = it.recommendations.copy(items = items)) }
        DishesPagerViewModel.updateRecommendations(viewModel, false, null, 7)
    }
}
