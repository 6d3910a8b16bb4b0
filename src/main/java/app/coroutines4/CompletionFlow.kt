package app.coroutines4

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.job

/**
 * Shared flow over [origin] that runs [onComplete] once the coroutine collecting it completes.
 */

 class CompletionFlow(
    private val origin: SharedFlow<Any?>,
    private val onComplete: () -> Unit,
) : SharedFlow<Any?> {

    override val replayCache: List<Any?>
        get() = origin.replayCache

    /**
     * Never returns normally, because collecting a SharedFlow only ends by cancellation.
     */
    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        // Registered before collection starts, so onComplete also runs on cancellation or failure.
        currentCoroutineContext().job.invokeOnCompletion {
            onComplete()
        }
        origin.collect(collector)
    }

    /**
     * [collect] under the name the frame `SuspendingContinuation.java` re-enters (a function that
     * never returns, hence the frame's constant COROUTINE_SUSPENDED).
     */
    suspend fun emit(collector: FlowCollector<Any?>): Nothing = collect(collector)
}
