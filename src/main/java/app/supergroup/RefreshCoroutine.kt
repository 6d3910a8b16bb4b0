package app.supergroup

import app.flow.StateUpdater
import app.coroutines4.StateStore.Companion.launchJob
import app.supergroup.OnSuperGroupLoaded
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class RefreshCoroutine(
    private val viewModel: SuperGroupViewModel,
    private val isFirstLoad: Boolean,
    private val isRetry: Boolean
) : suspend (CoroutineScope) -> Unit {
    /** For the Java collector, which passes its own continuation; the refresh doesn't keep it. */
    constructor(
        viewModel: SuperGroupViewModel,
        isFirstLoad: Boolean,
        isRetry: Boolean,
        continuation: Continuation<*>?,
    ) : this(viewModel, isFirstLoad, isRetry)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val query = (viewModel.getState() as SuperGroupState).currentSource
        // A null result ends the refresh with no state update, job swap or dispatch.
        val session = viewModel.superGroupsInteractor.fetchSuperGroupsForQuery(query) ?: return
        // The previous refresh's menu-data collector stops before this one's starts.
        viewModel.activeJob?.cancel(null)
        viewModel.activeJob = viewModel.launchJob { ResumeLoadCollector(viewModel).collect() }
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
            OnSuperGroupLoaded(
                session,
                isRetry
            )
        )
    }
}
