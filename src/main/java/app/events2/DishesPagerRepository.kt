package app.events2

import dishpagerstate.DishesPagerState
import kotlinx.collections.immutable.toImmutableList

/**
 * Builds the dish pager's state for a page: its dishes (loaded from the pager's args while there
 * are none yet) with the page selected.
 */
class DishesPagerRepository(private val viewModel: DishesPagerViewModel) {

    suspend fun loadDishes(index: Int): DishesPagerState {
        val state = viewModel.currentState()
        val args = viewModel.args
        val dishes = state.dishes
            ?: args?.let { viewModel.useCase.loadDishes(it.categoryId, it.dishId).toImmutableList() }
        return state.copy(dishes = dishes, currentPage = index)
    }
}
