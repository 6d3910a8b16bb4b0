/*
 * Collects the selection store's state into BuildItemsSuspend. collectLatest cancels an unfinished
 * rebuild when newer selections arrive.
 */
package app.menuitems

import kotlinx.coroutines.flow.collectLatest

import kotlinx.coroutines.CoroutineScope

class CollectSuspend(
    private val viewModel: MenuViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(copy: CoroutineScope) {
        viewModel.selectionStore.state.collectLatest(BuildItemsSuspend(viewModel))
    }
}
