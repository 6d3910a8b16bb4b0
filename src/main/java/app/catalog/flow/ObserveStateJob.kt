package app.catalog.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

/**
 * Rebuilds the categories each time the menu or the kept recommendations change: the loader gets
 * the dishes of the current menu together with the recommendations.
 */
class ObserveStateJob(private val viewModel: MenuCategoriesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        combine(viewModel.menuInteractor.getMenuData(), viewModel.pendingRequests.recommendations) { _, recommendations ->
            Pair(viewModel.menuInteractor.getMenuList(), recommendations)
        }.collect(MenuCategoriesLoader(viewModel))
    }
}
