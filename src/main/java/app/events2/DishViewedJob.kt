package app.events2

import app.dishes.models.DishScreenItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The card of [dish] is on screen: the cards learn it is the pager's current dish.
 */
class DishViewedJob(
    private val viewModel: DishesPagerViewModel,
    private val dish: DishScreenItem,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pagerProxyStore.setCurrentDish(dish)
    }
}
