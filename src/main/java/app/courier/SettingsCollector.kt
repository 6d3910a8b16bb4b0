package app.courier

import app.flow3.StatusRefreshCollector
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

// Loads the order for each received order event and hands it to the screen state
class SettingsCollector(
    val scope: DetailOrderViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val repository = StatusRefreshCollector(scope.orderUseCase)
        // emit suspends until this per-event flow completes, so the next event waits for it.
        val orders = flow { repository(this) }
        // Type 2 requires a non-null order and throws on null.
        orders.collect(PageStateCollector(scope, 2))
    }
}
