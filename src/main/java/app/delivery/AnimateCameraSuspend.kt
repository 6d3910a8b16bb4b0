package app.delivery

import b2.t_2
import kotlinx.coroutines.CoroutineScope as g0_2
import model.ScreenMode
import androidx.compose.animation.core.TweenSpec as v1_2
import td.b1_2

/**
 * Animates [label] over 250 ms to a target built from [cameraState] and a value that depends on
 * [inputMode].
 */
class AnimateCameraSuspend(
    val label: q0.e_2,
    val cameraState: Long,
    val inputMode: ScreenMode,
) : suspend (g0_2) -> Unit {

    override suspend fun invoke(scope: g0_2) {
        val cameraPosition =
            if (inputMode == ScreenMode.ADDRESS_INPUT) {
                // Only ADDRESS_INPUT uses 0.5; every other mode uses 0.
                CENTER_Y_BIAS_SELECTED
            } else {
                CENTER_Y_BIAS_DEFAULT
            }

        val target = t_2(t_2.c(cameraState, cameraPosition))

        val spec: v1_2 =
            b1_2.v(
                CAMERA_ANIMATION_DURATION_MS,
                0,
                null,
                6,
            )

        label.c(target, spec)
    }

    private companion object {
        const val CAMERA_ANIMATION_DURATION_MS = 250
        const val CENTER_Y_BIAS_DEFAULT = 0f
        const val CENTER_Y_BIAS_SELECTED = 0.5f
    }
}
