package app.ui2

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

// Sets the state while a pointer is held down: true after the first down, false once it is released or cancelled.
internal suspend fun AwaitPointerEventScope.toggleVisibility(visible: MutableState<Boolean>) {
    // Passing requireUnconsumed = false means a press that another handler has already consumed
    // still sets the state.
    awaitFirstDown(requireUnconsumed = false)
    visible.value = true
    waitForUpOrCancellation()
    visible.value = false
}
