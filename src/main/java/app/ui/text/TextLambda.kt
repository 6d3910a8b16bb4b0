/*
 * Bundles text, a link callback, a modifier and three colours so that a later composable call can
 * render them through LinkifiedText.
 */
package app.ui.text

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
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
) {
    @Composable operator fun invoke() {
        // The three Long colour values are forwarded unchanged.
        ComposeHelpers.LinkifiedText(
            text,
            onLinkClick,
            modifier,
            linkColor,
            hoverColor,
            pressedColor,
        )
    }

}
