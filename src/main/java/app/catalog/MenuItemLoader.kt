package app.catalog

import app.coroutines.FeedbackViewModel
import app.feedback.model.Success
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

/**
 * Refreshes the feedback data and reads its first value. A new order that
 * should be shown is tracked and emitted as [OrderSelected]; otherwise the
 * pending job is cancelled and started again.
 */
internal class MenuItemLoader(
    @JvmField val owner: CatalogViewModel,
) : suspend (CoroutineScope) -> Unit {
    // The Java lifecycle handler launches a loader directly; the continuation is not used.
    constructor(owner: CatalogViewModel, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        val vm = owner
        val responseFlow: FeedbackViewModel =
            vm.getFeedbackUseCase as FeedbackViewModel

        responseFlow.refresh()

        val sharedFlow = responseFlow.events
        val resource = sharedFlow.first()

        // Non-Success results and null feedback do nothing, and the status job is not restarted.
        if (resource is Success) {
            val feedback = resource.feedback
            if (feedback != null) {
                val showWidget = feedback.showNewWidget
                val id = feedback.orderId

                // The id is added before emitting, so each order id yields OrderSelected at most
                // once while it stays tracked.
                if (!vm.trackedItemIds.contains(id) && showWidget) {
                    vm.trackedItemIds.add(id)
                    vm.eventChannel.emit(OrderSelected(id))
                } else {
                    // If already tracked or shouldn't show, we start the status job
                    vm.receiveJob?.cancel(null)
                    // The previous job is cancelled first, so pendingDialog holds at most one
                    // running status job.
                    vm.receiveJob = scope.launch { CollectStatusJob(vm)(this) }
                }
            }
        }
    }
}
