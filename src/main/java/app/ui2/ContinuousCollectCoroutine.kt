/*
 * Loops forever in a pointer-input block, running one press-and-release visibility toggle per pass
 * until cancelled.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun continuousCollect(mutableStateOf: MutableState<Boolean>, scope: PointerInputScope) {
    while (true) {
        scope.awaitPointerEventScope {
            toggleVisibility(mutableStateOf)
        }
    }
}
