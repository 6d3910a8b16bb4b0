package app.courier

import app.flow3.ApplianceStatusRepositoryAdapter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Collects the appliance status into the screen state; the collection never completes
class ReleaseSuspendLambda(
    val scope: DetailOrderViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val state = (scope.applianceStatusRepository as ApplianceStatusRepositoryAdapter).getState()
        // Every emitted AppliancesState replaces the state's appliancesState through type 1.
        state.collect(PageStateCollector(scope, 1))
    }
}
