package app.courier

import app.flow3.OrderEventFlowBlock
import app.flow3.StatusRefreshCollector
import app.markers.OrderIdentifier
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

// Loads the order for each received order event and hands it to the screen state
class SettingsCollector(
    val scope: DetailOrderViewModel
) : FlowCollector<OrderIdentifier> {
    override suspend fun emit(value: OrderIdentifier) {
        val repository = scope.orderUseCase as StatusRefreshCollector
        // emit suspends until this per-event flow completes, so the next event waits for it.
        val orders = flow(OrderEventFlowBlock(value, repository, null))
        // Type 2 requires a non-null order and throws on null.
        orders.collect(PageStateCollector(scope, 2))
    }
}
