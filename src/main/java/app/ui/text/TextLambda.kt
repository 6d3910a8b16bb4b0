package app.ui.text

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import flags.ComposeChangedFlags
import kotlin.jvm.internal.Lambda
import links.ComposeHelpers

class TextLambda(
    val text: String,
    val onLinkClick: (LinkInfo) -> Unit,
    val modifier: Modifier,
    val linkColor: Long,
    val hoverColor: Long,
    val pressedColor: Long,
    val changed: Int,
    val changedInstance: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * The incoming changed is never read; the captured changed gets its low bit set, and
     * changedInstance goes through unchanged, so every rerun repeats the original call's flags.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        ComposeHelpers.LinkifiedText(
            text,
            onLinkClick,
            modifier,
            linkColor,
            hoverColor,
            pressedColor,
            composer,
            ComposeChangedFlags.updateChangedFlags(this.changed or 1),
            this.changedInstance
        )
    }

}
