/*
 * Wraps one MutableState in a no-argument callback whose variant picks the action. 0 returns the
 * value as a List, 1 stores "back", 2 flips PanelSide and 3 stores true. Any other variant negates
 * a Boolean value. Variants other than 0 go through perform and return Unit.
 */
package app.adapters

import androidx.compose.runtime.MutableState
import app.panel.PanelSide
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument lambda that reads or updates a single state holder.
 */
class StateToggleLambda(
    val state: MutableState<Any?>,
    val variant: Int
) : Lambda<Any?>(0), Function0<Any?> {

    fun perform() {
        val state = this.state
        when (variant) {
            1 -> state.value = "back"
            2 -> {
                val current = state.value as PanelSide?
                val fallback = PanelSide.Default
                // Only Default becomes Alternate; Alternate or null becomes Default.
                state.value = if (current == fallback) PanelSide.Alternate else fallback
            }
            3 -> state.value = true
            else -> state.value = !(state.value as Boolean)
        }
    }

    override fun invoke(): Any? {
        when (variant) {
            // Casts the current value, so a non-list value throws here.
            0 -> return state.value as List<*>
            1 -> {
                perform()
                return Unit
            }
            2 -> {
                perform()
                return Unit
            }
            3 -> {
                perform()
                return Unit
            }
            else -> {
                perform()
                return Unit
            }
        }
    }
}
