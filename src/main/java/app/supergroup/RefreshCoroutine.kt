package app.supergroup

import app.flow.StateUpdater

internal class RefreshCoroutine(
    private val viewModel: SuperGroupViewModel,
    private val isFirstLoad: Boolean,
    private val isRetry: Boolean
) {
    suspend fun run() {
        val query = (viewModel.getState() as SuperGroupState).currentSource
        // A null result ends the refresh with no state update, job swap or dispatch.
        val session = viewModel.superGroupsInteractor.fetchSuperGroupsForQuery(query) ?: return
        viewModel.launch { ResumeLoadCollector(viewModel).collect() }
        viewModel.updateState(
            StateUpdater(
                10,
                session
            )
        )
        // Cancel the previous refresh before starting a new one
        viewModel.coroutineJob?.cancel(null)
        // Stored so the next refresh can cancel it, which keeps at most one tracked refresh job.
        viewModel.coroutineJob = viewModel.launchJob(
            RefreshMenuCoroutine(
                viewModel,
                session,
                isFirstLoad
            )
        )
        viewModel.dispatch(
            ActionButton(
                session,
                isRetry
            )
        )
    }
}
