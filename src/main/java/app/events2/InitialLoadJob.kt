package app.events2

import dishpagerstate.DishesPagerArgs
import dishpagerstate.MenuEffect
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.collections.immutable.toImmutableList

/**
 * The pager's first load: the dishes of [args] (those that came with them, else the category's),
 * shown on the page of the args' dish, or the first page when it is not among them. With nothing
 * to show the screen goes back to the menu.
 */
class InitialLoadJob(
    private val viewModel: DishesPagerViewModel,
    private val args: DishesPagerArgs?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val args = args ?: return
        val dishes = viewModel.currentState().dishes
            ?: viewModel.useCase.loadDishes(args.categoryId, args.dishId).toImmutableList()
        if (dishes.isEmpty()) {
            viewModel.sendEffect(MenuEffect)
            return
        }
        val page = dishes.indexOfFirst { it.dish.id == args.dishId }.coerceAtLeast(0)
        DishesPagerViewModel.selectPage(viewModel, viewModel.currentState().copy(dishes = dishes, currentPage = page), page)
    }
}
