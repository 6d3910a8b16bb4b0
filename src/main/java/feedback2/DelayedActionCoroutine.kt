package feedback2

import animationspecs.AnimationSpecFactory

import app.garsalia.GarsaLiaState
import app.functions.ScrollPosition
import app.nav.TimedAnimation

import androidx.compose.runtime.State as CompositionState

import dispatch.DelayHelper

internal class DelayedActionCoroutine(private val scope: ScrollPosition, private val loadingFlow: CompositionState, private val stateFlow: CompositionState) {
    suspend fun run() {
        // The flags below are read after this 200 ms pause, not at launch.
        DelayHelper.delay(200L)
        // Acts while loading or once a rate is set; otherwise nothing happens.
        if (loadingFlow.value as Boolean || (stateFlow.value as GarsaLiaState).rate != null) {
            val animation: TimedAnimation = AnimationSpecFactory.timedAnimation(1000, 0, null, 6)
            com.bumptech.glide.d_2.T(scope, 1000.0f, animation)
        }
    }
}
