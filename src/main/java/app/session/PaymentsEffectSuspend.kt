/*
 * Pointer input handler that listens for vertical drags and passes each drag amount to
 * PaymentsAnimationLambda variant 0, which flips the Boolean held in stateHolder.
 */
package app.session

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

public class PaymentsEffectSuspend(private val stateHolder: MutableState<Any>) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectVerticalDragGestures(onVerticalDrag = PaymentsAnimationLambda(stateHolder, 0))
    }
}
