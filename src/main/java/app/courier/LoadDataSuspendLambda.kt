package app.courier

import app.chat.ui.ChatLambdaSelector
import app.ui.events.DetailOrderScreenState
import app.flow3.StatusRefreshCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.Continuation

// Marks loading as started, then collects the order flow into the screen state
class LoadDataSuspendLambda(
    val scope: DetailOrderViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Loading is marked before collecting, so it shows while the first order is still pending.
        scope.updateState { ChatLambdaSelector.instance14(this) as DetailOrderScreenState }
        val repository = StatusRefreshCollector(scope.orderUseCase)
        val orders = flow { repository(this) }
        // Each order goes through type 0: state, feedback load, courier coordinates and
        // appliance entry.
        orders.collect(PageStateCollector(scope, 0))
    }
}
