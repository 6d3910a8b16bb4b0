/*
 * Marks the state as loading first, then feeds the repository's item stream to ItemsUpdateSuspend.
 * collectLatest drops an unfinished update when newer items arrive.
 */
package app.menuitems

import app.state.StateReducers

import kotlinx.coroutines.flow.collectLatest

import kotlinx.coroutines.CoroutineScope

class LoadStateSuspend(
    private val viewModel: MenuViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(copy: CoroutineScope) {
        viewModel.updateState(StateReducers.loading)
        viewModel.menuRepository.observeItems().collectLatest(ItemsUpdateSuspend(viewModel))
    }
}
