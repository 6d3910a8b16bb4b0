/*
 * Animates [label] toward the color packed in [cameraState], with alpha 0.5 in ADDRESS_INPUT mode
 * and 0 in any other mode, over a 250 ms FastOutSlowInEasing tween. As a suspending block of a
 * CoroutineScope it can be handed to launch; invoke ignores the scope it receives.
 */
package app.delivery

import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import address2.AddressContentTarget as ScreenMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.FastOutSlowInEasing

class AnimateCameraSuspend(
    val label: Animatable<Color, AnimationVector4D>,
    val cameraState: Long,
    val inputMode: ScreenMode,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cameraPosition =
            if (inputMode == ScreenMode.ADDRESS_INPUT) {
                CENTER_Y_BIAS_SELECTED
            } else {
                CENTER_Y_BIAS_DEFAULT
            }

        // The Long is read as a packed Compose color and only its alpha is replaced, so red, green
        // and blue stay as given.
        val target = Color(cameraState.toULong()).copy(alpha = cameraPosition)

        val spec: TweenSpec<Color> =
            tween(
                CAMERA_ANIMATION_DURATION_MS,
                0,
                FastOutSlowInEasing,
            )

        // Suspends until the animation ends; another animateTo on the same Animatable cancels this
        // one.
        label.animateTo(target, spec)
    }

    private companion object {
        const val CAMERA_ANIMATION_DURATION_MS = 250
        const val CENTER_Y_BIAS_DEFAULT = 0f
        const val CENTER_Y_BIAS_SELECTED = 0.5f
    }
}
