/*
 * Chooses a sideways nudge for an item from the list's scroll velocity and applies it to the
 * shared animatable.
 */
package app.events2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState

class OffsetSnapAnimator(
    private val scrollState: LazyListState,
    private val targetIndex: Int,
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
) { suspend fun animate() {
    val visible = scrollState.currentIndex()
    val direction = scrollState.velocity()
    // For example, a velocity of 0.5 while the target item is visible gives -40, and a velocity of
    // 2 with the target ahead gives 40.
    val target = when {
        visible == targetIndex -> direction * -80
        direction > 0 && targetIndex >= visible -> 40f
        direction < 0 && targetIndex <= visible -> -40f
        else -> 0f
    }
    // Only velocities from -1 to 1 change the offset; faster scrolling leaves it as it is.
    if (!(direction > 1f) && !(direction < -1f)) {
        val offset = offsetAnimatable.value
        // Never jump across zero to the opposite side of the current offset.
        if ((offset <= 0f || target >= 0f) && (offset >= 0f || target <= 0f)) {
            // A slow nonzero velocity snaps to the target; zero eases back to 0 over 50 ms.
            if (direction != 0f) {
                offsetAnimatable.snapTo(target)
            } else {
                offsetAnimatable.animateTo(0f, tween(50))
            }
        }
    }
}
}
