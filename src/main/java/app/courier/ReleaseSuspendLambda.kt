package app.courier

import app.model.basket.AppliancesState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Collects the appliance status into the screen state; the collection never completes
class ReleaseSuspendLambda(
    val scope: DetailOrderViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val state = scope.orderChangeAppliancesUseCase.state as StateFlow<AppliancesState>
        // Every emitted AppliancesState replaces appliancesState.appliances through type 1.
        state.collect(PageStateCollector(scope, 1))
    }
}
