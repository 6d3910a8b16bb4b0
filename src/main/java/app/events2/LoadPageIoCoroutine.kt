package app.events2

import app.dishes.models.DishOpenParams
import kotlin.coroutines.Continuation
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope

/**
 * The pager's load of an opened dish, run off the main thread by [LoadPageCoroutine]: the dishes of
 * [pageData]'s category (else of the first category holding its dish), shown on the page of its
 * dish, or the first page when it is not among them. With no dishes the pager stays as it is.
 */
class LoadPageIoCoroutine(
    private val viewModel: DishesPagerViewModel,
    private val pageData: DishOpenParams,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dishes = viewModel.useCase.loadDishes(pageData.categoryId, pageData.dishId).toImmutableList()
        if (dishes.isEmpty()) return
        val page = dishes.indexOfFirst { it.dish.id == pageData.dishId }.coerceAtLeast(0)
        viewModel.applyDishesState(viewModel.currentState().copy(dishes = dishes, currentPage = page), page)
    }
}
