/*
 * Wraps an upstream flow and picks, by mode, the sink that collects it: mode 0 uses
 * ForwardingSink, and other modes use CountingSink with a new reference for each collect call.
 */
package app.client.pipeline

import coroutine.CountingSink
import kotlinx.coroutines.flow.FlowCollector as EventSink
import kotlinx.coroutines.flow.Flow as EventSource
import kotlin.jvm.internal.g0_2
import app.launch.AbortFlowException

class RetryingFlow(
    private val upstream: EventSource,
    private val count: Int,
    private val mode: Int
) : EventSource {

    override suspend fun collect(sink: EventSink) {
        when (mode) {
            0 -> upstream.collect(ForwardingSink(count, 1, sink))
            1 -> {
                val ref = g0_2()
                upstream.collect(CountingSink(ref, count, sink, 0))
            }
            else -> {
                val ref = g0_2()
                // In this mode an abort raised for this sink ends collection without error, while
                // any other abort propagates.
                try {
                    upstream.collect(CountingSink(ref, count, sink, 1))
                } catch (e: AbortFlowException) {
                    // Only an abort raised for this sink ends collection quietly.
                    if (e.collector !== sink) throw e
                }
            }
        }
    }
}
