/*
 * Emits a single null into the given collector and returns.
 */
package app.flow3

import kotlinx.coroutines.flow.FlowCollector

internal class ProbeJob {
    suspend fun run(scope: FlowCollector<Int?>) {
        scope.emit(null)
    }
}
