package app.ui2

import androidx.compose.runtime.MutableState as ObservableValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Suspend lambda launched after a guarded action (app.tasks.DeferredAction kind 13): [shown] turns
 * true, so further calls do nothing, and is reset to false after the same 2000 ms span
 * [TimedVisibility] uses.
 */
class DelayedResetCoroutine(
    val shown: ObservableValue<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val state = shown as ObservableValue<Boolean>
        state.value = true
        delay(2000)
        state.value = false
    }
}
