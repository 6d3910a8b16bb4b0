/*
 * Runs the suspend block repeatedly with the same scope for as long as the context's job stays
 * active, and calls c_2.E after every pass.
 */
package app.util2

import app.pointer.GestureScope
import java.util.concurrent.CancellationException
import jobs.JobChecks
import kotlin.coroutines.CoroutineContext

class RetryingCollector(
    private val context: CoroutineContext,
    private val value: suspend (GestureScope) -> Unit
) {

    suspend fun invoke(scope: GestureScope) {
        // Once the context stops being active, the loop ends without an error.
        while (JobChecks.isActive(context)) {
            try {
                value.invoke(scope)
                com.bumptech.glide.c_2.E(scope)
            } catch (e: CancellationException) {
                // a cancellation is only rethrown once the context itself is no longer active
                if (!JobChecks.isActive(context)) {
                    throw e
                }
                // A cancellation that arrives while the context is still active is absorbed, and
                // the loop goes on to the next pass.
                com.bumptech.glide.c_2.E(scope)
            }
        }
    }
}
