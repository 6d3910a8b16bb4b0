/*
 * Coroutine body that animates the Animatable to the given progress, converted to Float, over a
 * 1000 ms tween. A null progress returns without animating.
 */
package app.status

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

public class AnimateProgressSuspend(private val progress: Int?, private val animatable: Animatable<Float, AnimationVector1D>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        progress?.let { p ->
            val targetValue: Float = p.toFloat()
            // animateTo suspends until the tween finishes or the coroutine is cancelled.
            animatable.animateTo(targetValue, tween(1000))
        }
    }
}
