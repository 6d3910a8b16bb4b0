/*
 * Marks the state visible, calls action 200 ms later, and clears it 2000 ms after starting;
 * suspends throughout.
 */
package app.ui2

import androidx.compose.runtime.MutableState as ObservableValue
import kotlinx.coroutines.delay

internal suspend fun TimedVisibility(action: () -> Unit, visibleState: ObservableValue<Boolean>) {

    visibleState.value = true
    delay(200)
    action()
    delay(2000 - 200)
    visibleState.value = false
}
