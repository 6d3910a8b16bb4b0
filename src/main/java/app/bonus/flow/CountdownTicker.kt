/*
 * Publishes the time left until deadlineState.timeAllowedResend into an observable value about
 * once per second.
 */
package app.bonus.flow

import android.os.SystemClock
import androidx.compose.runtime.MutableState as ObservableValue
import kotlinx.coroutines.delay

class CountdownTicker(
    private val deadlineState: RegistrationViewState,
    private val remainingMillis: ObservableValue<Long>
) {
    /**
     * Call this once; it keeps ticking until cancelled.
     */
    suspend fun tick() {
        while (true) {
            // uptimeMillis is measured since boot, so timeAllowedResend must be on the same clock.
            // After the deadline the value goes negative and is published unchanged.
            val remaining = deadlineState.timeAllowedResend - SystemClock.uptimeMillis()
            remainingMillis.value = remaining
            // delay is cancellable, so cancelling the coroutine is the only way out of this loop.
            delay(1_000L)
        }
    }
}
