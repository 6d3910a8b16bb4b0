/*
 * Zero-argument action whose kind picks the job: kind 0 hands the current text to onResult and
 * clears it, and any other kind flips a Boolean state and emits OnDishContentRevealedEvent only
 * when it becomes true.
 */
package app.chat

import app.dishes.models.OnDishContentRevealedEvent
import androidx.compose.runtime.MutableState as ObservableValue

class ClearInputAction(
    private val kind: Int,
    private val state: ObservableValue<Any>,
    private val onResult: (Any) -> Unit
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val text = state.value as String
                onResult(text)
                // onResult runs before the reset, so it still sees the text in state.
                state.value = ""
            }
            else -> {
                state.value = !(state.value as Boolean)
                if (state.value as Boolean) onResult(OnDishContentRevealedEvent())
            }
        }
    }
}
