/*
 * Waits 200 ms, then scrolls the given scroll state by 1000 pixels with a one-second tween, but
 * only when the loading state holds true or the screen state already has a rate.
 */
package feedback2

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy

import app.garsalia.GarsaLiaState
import androidx.compose.foundation.ScrollState as ScrollPosition
import androidx.compose.animation.core.TweenSpec as TimedAnimation

import androidx.compose.runtime.State as CompositionState

import kotlinx.coroutines.delay

internal class DelayedActionCoroutine(private val scope: ScrollPosition, private val loadingFlow: CompositionState<*>, private val stateFlow: CompositionState<*>) {
    suspend fun run() {
        delay(200L)
        // Both values are read after the delay, so changes made during those 200 ms count. The
        // casts need loadingFlow to hold a Boolean and stateFlow a GarsaLiaState, or they throw.
        if (loadingFlow.value as Boolean || (stateFlow.value as GarsaLiaState).rate != null) {
            val animation: TimedAnimation<Float> = tween(1000)
            scope.animateScrollBy(1000.0f, animation)
        }
    }
}
