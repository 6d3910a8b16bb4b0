package app.events2

import app.dishes.models.DishScreenItem
import dishpagerstate.DishesPagerArgs
import dishpagerstate.OpenDishesEffect
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A recommended dish was clicked: another pager opens on it, paging through the current
 * recommendations.
 */
class DishClickJob(
    private val viewModel: DishesPagerViewModel,
    private val dish: DishScreenItem,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val recommendations = viewModel.currentState().recommendations.items
        viewModel.sendEffect(
            OpenDishesEffect(
                DishesPagerArgs(
                    root = "recommendation",
                    dishId = dish.dish.id,
                    categoryId = dish.categoryId,
                    dishes = recommendations.ifEmpty { listOf(dish) },
                )
            )
        )
    }
}
