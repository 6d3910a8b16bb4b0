/*
 * Feeds [source] through a producer channel and collects it in the caller's coroutine. A producer
 * started in a new scope context fills the buffer. A CollectTask then runs undispatched in the
 * scope's context plus a fresh job, receiving the channel, [reducerFactory], [keySelector] and
 * [downstream]. A SwitchFunction built from that same job and [downstream] is registered as the
 * channel's completion handler.
 */
package app.launch

import app.client.pipeline.SwitchFunction
import channels.ChannelProducer
import channels.OverflowMode
import concurrency.newJob
import kotlinx.coroutines.flow.FlowCollector as EventSink
import kotlinx.coroutines.flow.Flow as EventSource
import kotlinx.coroutines.CoroutineScope as TaskScope
import execution.runUndispatched
import kotlin.coroutines.EmptyCoroutineContext
import shared.createChannel
import shared.newScopeContext
import state.StateReducer
import threading.captureThreadContext

class LaunchFlowCollector(
    private val downstream: EventSink,
    private val source: EventSource,
    private val reducerFactory: EventSource,
    private val keySelector: StateReducer,
) {
    suspend fun collect(scope: TaskScope) {
        val producerBlock = SourceProducer(source, null)
        // Rendezvous channel that a separate producer fills from [source].
        val buffer = createChannel(0, OverflowMode.SUSPEND)
        val sharedContext = scope.newScopeContext(EmptyCoroutineContext)
        val channel = ChannelProducer(sharedContext, buffer)
        channel.start(1, channel, producerBlock)
        val job = newJob()
        channel.addCompletionHandler(SwitchFunction(job, 17, downstream))

        try {
            val currentContext = scope.coroutineContext
            // Thread context is captured twice: once here from the original scope context, which
            // goes to CollectTask, and once below from the job-extended context, for
            // runUndispatched.
            val contextState = captureThreadContext(currentContext)
            val context = scope.coroutineContext + job
            runUndispatched(
                context,
                Unit,
                captureThreadContext(context),
                CollectTask(reducerFactory, currentContext, contextState, channel, downstream, keySelector, null),
            )
        } catch (cause: CollectAbortedException) {
            // An abort raised for this collector only ends the collection.
            if (cause.collector != downstream) throw cause
        } finally {
            // This runs after a normal return, a swallowed abort or a rethrown failure alike, so
            // the channel is cancelled on every exit.
            channel.cancel(null)
        }
    }
}
