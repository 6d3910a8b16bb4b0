package app.catalog.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Feeds scroll positions from the view model's channel to the title selection, newest first.
 */
class CollectEventsJob(private val viewModel: MenuCategoriesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.receiveAsFlow().collect(GroupsFlowCollector(viewModel, 1))
    }
}
