/*
 * Raises flag, suspends three seconds, then lowers it; same steps as hideAfterDelay.
 */
package app.slider

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

suspend fun resetFlagAfterDelay(flag: MutableState<Boolean>) {
    flag.value = true
    delay(TimeUnit.SECONDS.toMillis(3))
    flag.value = false
}
