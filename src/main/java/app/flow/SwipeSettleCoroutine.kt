/*
 * Supplies the suspend body that the swipe container remembers per drag state and callback; it
 * does nothing unless the drag rests at TOP.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package app.flow

import anchors.SwipeSide
import kotlinx.coroutines.CoroutineScope
import events.SwipeEvent
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState

// Moves a drag resting at TOP over to START and reports the swipe
class SwipeSettleCoroutine(

    val dragState: AnchoredDraggableState<SwipeSide>,
    val onSwiped: (SwipeEvent) -> Unit,

) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        if (dragState.currentValue == SwipeSide.TOP) {
            // anchoredDrag suspends until the move ends, so the event follows it; a missing START
            // anchor gives NaN and skips dragTo, yet the event is still sent.
            dragState
                .anchoredDrag(SwipeSide.START, MutatePriority.Default,
                    { anchors, target -> anchors.positionOf(target).takeIf { !it.isNaN() }?.let { dragTo(it) } })
            onSwiped(SwipeEvent.HORIZONTAL_SWIPE)
        }
    }
}
