package app.catalog.flow

import kotlinx.coroutines.CoroutineScope

/**
 * Applies every remote settings update to the screen flags.
 */
class ObserveFlowJob(private val viewModel: MenuCategoriesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.remoteSettings.observeSettings().collect(GroupsFlowCollector(viewModel, 0))
    }
}
