/*
 * Re-runs one of six composables with arguments captured at construction, so Compose can restart
 * it later. The stored changed value, with its lowest bit set, goes through
 * ComposeChangedFlags.update; the flags passed to invoke are ignored.
 */
package questionanswer

import androidx.camera.extensions.internal.sessionprocessor.d_2
import app.compose.ComposeChangedFlags
import androidx.compose.runtime.Composer as UiComposer
import app.navigation2.Divider
import app.ui.compose2.StateHolder
import app.ui.menu.LoadingIndicator
import app.ui.menu.ProgressIndicator
import app.ui.menu.renderIconBadge
import com.bumptech.glide.c_2

// Restart lambda: runs the composable picked by kind again with the captured state and flags.
class ComposeLambda(
    private val content: StateHolder,
    private val changed: Int,
    private val kind: Int,
) : (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, flags: Int) {
        // Kinds 0 to 4 each pick a fixed composable; any other value, negative ones too, takes the
        // else branch.
        when (kind) {
            0 -> LoadingIndicator(content, composer, ComposeChangedFlags.update(changed or 1))
            1 -> c_2.l(content, composer, ComposeChangedFlags.update(changed or 1))
            2 -> Divider(content, composer, ComposeChangedFlags.update(changed or 1))
            3 -> renderIconBadge(content, composer, ComposeChangedFlags.update(changed or 1))
            4 -> ProgressIndicator(content, composer, ComposeChangedFlags.update(changed or 1))
            else -> d_2.d(content, composer, ComposeChangedFlags.update(changed or 1))
        }
    }
}
