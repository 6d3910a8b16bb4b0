package app.courier

import app.chat.ui.ChatLambdaSelector
import app.flow3.OrderFlowBlock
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
        scope.updateState(ChatLambdaSelector.onLoadStarted)
        val repository = scope.orderUseCase as StatusRefreshCollector
        val orders = flow(OrderFlowBlock(repository, null))
        // Each order goes through type 0: state, refresh observation, courier coordinates and
        // appliance entry.
        orders.collect(PageStateCollector(scope, 0))
    }
}
