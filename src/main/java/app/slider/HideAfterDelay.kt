/*
 * Holds flag true for three seconds of suspension, then sets it false.
 */
package app.slider

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

suspend fun hideAfterDelay(flag: MutableState<Boolean>) {
    flag.value = true
    delay(TimeUnit.SECONDS.toMillis(3))
    flag.value = false
}
