package app.flow

import anchors.SwipeSide
import kotlinx.coroutines.CoroutineScope
import events.SwipeEvent
import androidx.compose.foundation.MutatePriority

// Moves a drag resting at TOP over to START and reports the swipe
class SwipeSettleCoroutine(

    val dragState: s0.h0_2,
    val onSwiped: (SwipeEvent) -> Unit,

) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // When the side is not TOP, nothing moves and nothing is reported.
        if (dragState.f() == SwipeSide.TOP) {
            dragState
                .a(SwipeSide.START, MutatePriority.Default,
                    s0.v_2(null))
            // The swipe is reported only after the move call returns.
            onSwiped(SwipeEvent.HORIZONTAL_SWIPE)
        }
    }
}
