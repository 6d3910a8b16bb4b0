package app.flow3

import kotlinx.coroutines.flow.FlowCollector as EventSink

internal class ProbeJob {
    suspend fun run(scope: EventSink<Int?>) {
        // Emits a single null and completes; collectors must accept null.
        scope.emit(null)
    }
}
