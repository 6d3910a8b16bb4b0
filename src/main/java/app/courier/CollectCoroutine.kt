package app.courier

import contract.InitAction
import data.StatusRepositoryImpl
import data.StatusUpdatesBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import state.StateUpdates

class CollectCoroutine(
    private val viewModel: DetailOrderViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loading state is set and the init action dispatched before collection starts, so both
        // happen even if the flow never emits.
        viewModel.updateState(StateUpdates.loading)
        viewModel.dispatch(InitAction())
        // Status updates are read from the repository implementation as a cold flow
        val repository = viewModel.statusRepository as StatusRepositoryImpl
        val updates = flow(StatusUpdatesBlock(repository, null))
        // collect suspends this coroutine until the status flow completes.
        updates.collect(StatusCollector(viewModel, 3))
    }
}
