/*
 * Animates the Animatable over 1000 ms toward the paid-delivery load percent of the current screen
 * state, which must hold a BasketScreenState.
 */
package app.basket2

import androidx.compose.runtime.State
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import app.screen.events2.BasketScreenState

class ProgressAnimator(
    private val animatable: Animatable<Float, *>,
    private val setting: State<*>,
) {
    suspend operator fun invoke() {
        val progress = (setting.value as BasketScreenState).paidDeliveryState.loadPercent
        animatable.animateTo(progress, tween(1000))
    }
}
