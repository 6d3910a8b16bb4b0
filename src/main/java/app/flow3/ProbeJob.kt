package app.flow3

import coroutine.EventSink

internal class ProbeJob {
    suspend fun run(scope: EventSink) {
        // Emits a single null and completes; collectors must accept null.
        scope.emit(null)
    }
}
