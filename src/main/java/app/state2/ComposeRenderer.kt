package app.state2

import app.ui.menu.ThumbsFeedback
import androidx.compose.runtime.Composer
import com.bumptech.glide.e_2
import compose.ComposeChangedFlags

// Renders one of two click-row composables from the captured click state.
// The captured changed flags are used, not the ones passed to invoke.
class ComposeRenderer(
    private val liked: Boolean,
    private val disliked: Boolean,
    private val onLikeClick: () -> Unit,
    private val onDislikeClick: () -> Unit,
    private val changed: Int,
    private val variant: Int,
) : (Composer, Int) -> Unit {
    /**
     * The flags argument is never read. The captured changed value always has bit 0 set before it
     * is passed on.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (variant) {
            // Only variant 0 renders e_2.d. Any other value renders ThumbsFeedback with the same
            // arguments.
            0 -> e_2.d(
                liked,
                disliked,
                onLikeClick,
                onDislikeClick,
                composer,
                ComposeChangedFlags.changedFlags(changed or 0b1),
            )
            else -> ThumbsFeedback(
                liked,
                disliked,
                onLikeClick,
                onDislikeClick,
                composer,
                ComposeChangedFlags.changedFlags(changed or 0b1),
            )
        }
    }
}
