package app.state2

import app.ui.menu.ThumbsFeedback
import androidx.compose.runtime.Composable

// Renders one of two click-row composables from the captured click state.
// The captured changed flags are used, not the ones passed to invoke.
class ComposeRenderer(
    private val liked: Boolean,
    private val disliked: Boolean,
    private val onLikeClick: () -> Unit,
    private val onDislikeClick: () -> Unit,
    private val changed: Int,
    private val variant: Int,
) {
    /**
     * The flags argument is never read. The captured changed value always has bit 0 set before it
     * is passed on.
     */
    @Composable
    operator fun invoke() {
        when (variant) {
            // Only variant 0 renders e_2.d. Any other value renders ThumbsFeedback with the same
            // arguments.
            0 -> CompactThumbsFeedback(
                liked,
                disliked,
                onLikeClick,
                onDislikeClick,
            )
            else -> ThumbsFeedback(
                liked,
                disliked,
                onLikeClick,
                onDislikeClick,
            )
        }
    }
}
