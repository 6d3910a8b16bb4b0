package app.events2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows [page] after a swipe; a page outside the dishes is ignored.
 */
class PageChangeJob(
    private val page: Int,
    private val viewModel: DishesPagerViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.currentState()
        val dishes = state.dishes ?: return
        if (page !in dishes.indices) return
        DishesPagerViewModel.selectPage(viewModel, state.copy(currentPage = page), page)
    }
}
