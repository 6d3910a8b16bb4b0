package app.catalog.flow

import app.menu.recommendations.RackHolder
import kotlinx.coroutines.CoroutineScope
import menu.OpenDishEvent

/**
 * Opens the first dish of the loaded groups, with every group handed to the dish pager.
 */
class ShowDishJob(private val viewModel: MenuCategoriesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val groups = viewModel.nestedGroups
        val group = groups.firstOrNull { it.items.isNotEmpty() } ?: return
        val item = group.items.first()
        (viewModel.dishesPagerProxyStore as RackHolder).setPagers(groups)
        viewModel.sendAction(OpenDishEvent(item.itemId, item.listId, viewModel.openParams.groupType, group.title))
    }
}
