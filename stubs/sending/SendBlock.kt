// Stand-in for the Galvenor push SDK's send coroutine (its R8-renamed `sending.SendBlock`); the SDK
// itself is not served by any registry.
package sending

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import work.OneTimeEventWork

/** Schedules the one-time sender of the queued events; [completion] is unused. */
class SendBlock(val state: ProcessingState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OneTimeEventWork.schedule(state.context)
    }
}
