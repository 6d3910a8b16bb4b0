package app.csat

import kotlinx.coroutines.delay

/**
 * Waits two seconds before invoking [action].
 */
internal class DelayedInvokeCoroutine(
    private val action: () -> Unit,
) {
    suspend fun run() {
        // Cancelling the coroutine during this 2000 ms wait means action never runs.
        delay(2000L)
        action()
    }
}
