package app.nav

import frames.awaitNextFrame
import kotlinx.coroutines.CoroutineScope
import timing.durationScale

// Suspend version of lambda class
class ProgressSuspendLambda(
    val signatures: StateTransition,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The loop never returns normally and ends only when the coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Advances the transition on every frame, using the current duration scale.
        while (true) {
            // Read on every frame, so a change to the duration scale applies from the next frame.
            val scale = scope.coroutineContext.durationScale
            awaitNextFrame(ProgressLambda(signatures, scale, 0))
        }
    }
}
