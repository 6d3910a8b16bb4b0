/*
 * Keyboard action callback on a FocusManager: kinds 0 through 3 move focus to the next focusable
 * element, and any other kind clears focus with force set to false; the receiver is not used.
 */
package coroutines

import androidx.compose.foundation.text.KeyboardActionScope as KeyboardActionReceiver
import androidx.compose.ui.focus.FocusManager

class KeyboardActionLambda(
    private val owner: FocusManager,
    private val kind: Int,
) : kotlin.jvm.internal.Lambda<Unit>(1), kotlin.jvm.functions.Function1<KeyboardActionReceiver, Unit> {
    override fun invoke(p1: KeyboardActionReceiver) {
        when (kind) {
            in 0..3 -> owner.moveFocus(androidx.compose.ui.focus.FocusDirection.Next)
            else -> owner.clearFocus(false)
        }
    }
}
