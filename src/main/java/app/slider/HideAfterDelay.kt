package app.slider

import androidx.compose.runtime.MutableState as d1_2
import dispatch.n0_2
import java.util.concurrent.TimeUnit

/**
 * Keeps the flag true for three seconds, then sets it false.
 */
suspend fun hideAfterDelay(flag: d1_2<Boolean>) {
    flag.value = true
    n0_2.a(TimeUnit.SECONDS.toMillis(3))
    flag.value = false
}
