package app.camera

import androidx.compose.runtime.State as ObservedState
import kotlinx.coroutines.CoroutineScope
import camera.CaptureRequested
import camera.CaptureState

/**
 * Suspend lambda that calls [action] only if the current value of
 * [stateFlow] is [CaptureRequested].
 */
class ReadyCheckCoroutine(
    val action: () -> Unit,
    val stateFlow: ObservedState<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The value is read once; later state changes do not trigger the action.
        val snapshot = stateFlow.value
        // The nullable cast lets a null state through, and null never matches.
        if (snapshot as CaptureState? == CaptureRequested) {
            action()
        }
    }
}
