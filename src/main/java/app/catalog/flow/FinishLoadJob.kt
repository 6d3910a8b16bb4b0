package app.catalog.flow

import app.menu.ScrollToIndexEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Runs after the categories are set. On the first load only, the screen scrolls to the position
 * the screen was opened with, if any; later reloads keep the user's position.
 */
class FinishLoadJob(private val viewModel: MenuCategoriesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.loaded) return
        viewModel.loaded = true
        val index = viewModel.openParams.scrollToIndex ?: return
        viewModel.sendAction(ScrollToIndexEvent(index))
    }
}
