/*
 * Builds tap-detection callbacks that all capture the same GestureTarget and passes them with the
 * pointer session to c_2.F. These are a press handler, tap handlers of variants 0 and 1, and a
 * variant-3 callback. The detector receives them in the order press, callback, variant-1 tap and
 * variant-0 tap, followed by null.
 */
package app.adapters

import app.callbacks.GestureCallbackLambda
import app.gestures.TapDefaults
import app.gestures.TapDetectorLambda
import app.input.PointerSession
import com.bumptech.glide.c_2
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the tap gesture detection for [target] inside [pointerSession].
 */
class LoadPagingLambda(
    val pointerSession: PointerSession,
    val target: GestureTarget
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val target = this.target
        val pressHandler = GesturePressLambda(target, 0)
        val firstTapHandler = GestureTapLambda(target, 0)
        val secondTapHandler = GestureTapLambda(target, 1)
        val callback = GestureCallbackLambda(3, target)
        val defaultPress = TapDefaults.noPress
        val detector = TapDetectorLambda(pressHandler, callback, secondTapHandler, firstTapHandler, null)
        c_2.F(pointerSession, detector)
    }
}
