/*
 * Callback that writes into a shared MutableState, with the variant deciding how. Variant 0 treats
 * the second argument as a vertical drag delta: it sets false at 6 or more and true below -6, and
 * leaves the value unchanged in between. Variant 1 stores a lifecycle event.
 */
package app.session

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.geometry.Offset
import kotlin.math.roundToInt

public class PaymentsAnimationLambda(private val state: MutableState<Any>, private val variant: Int) : (Any, Any) -> Unit {
    override fun invoke(a: Any, b: Any) {
        when (variant) {
            0 -> {
                val delta: Float = (b as Float)
                if (delta >= 6.0f) {
                    state.value = false
                } else {
                    if (delta < -6.0f) {
                        state.value = true
                    }
                }
            }
            1 -> state.value = b as Lifecycle.Event
            else -> {
                val delta: Offset = (b as Offset)
                // Other variants add the offset's y to a stored Int. For example, stored 10 and y
                // -15.4 give -5.4, which rounds to -5 and is then clamped to 0.
                val dy: Int = (delta.y + (state.value as Int)).roundToInt()
                state.value = dy.coerceAtLeast(0)
            }
        }
    }
}
