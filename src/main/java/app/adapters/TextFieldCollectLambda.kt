/*
 * Pointer-input block for a text field. Each time it runs, it builds a press handler from the
 * scope, pressedState and interaction source and a tap handler from tapState. It then passes both,
 * together with a PressScope over the pointer scope, to a TapPressLoop.
 */
package app.adapters

import com.google.android.gms.internal.measurement.m4_2
import kotlinx.coroutines.CoroutineScope as TaskScope
import gestures.PressDefaults
import gestures.PressScope
import gestures.TapPressLoop
import interaction.InteractionSource
import androidx.compose.ui.input.pointer.PointerInputScope as PointerScope
import androidx.compose.runtime.MutableState as MutableValue
import androidx.compose.runtime.State as ValueState

// Pointer input block that waits for press and tap gestures
@Suppress("RemoveExplicitTypeArguments")
class TextFieldCollectLambda(
    val scope: TaskScope,
    val pressedState: MutableValue,
    val interactionSource: InteractionSource,
    val tapState: ValueState
) : suspend (PointerScope) -> Unit {
    override suspend fun invoke(pointerScope: PointerScope) {
        val onPress = PressHandler(scope, pressedState, interactionSource, null)
        val onTap = TapHandler(tapState, 0)
        @Suppress("UNUSED_VARIABLE")
        val noPress = PressDefaults.noPress
        // The loop receives this wrapper and the raw pointer scope side by side.
        val pressScope = PressScope(pointerScope)
        m4_2.t0(TapPressLoop(pointerScope, onPress, onTap, pressScope, null))
    }
}
