package app.ui.text

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLayoutResult

/**
 * The tap handler of a text with links ([LinkCollector] runs it): the tapped character is looked
 * up in the text's last layout ([layoutResult], null until the text is laid out), and the url of
 * the link over that character, if there is one, is opened with [uriHandler]. [kind] is the kind
 * its caller gives (8).
 */
class LinkTap(
    private val layoutResult: MutableState<TextLayoutResult?>,
    private val text: AnnotatedString,
    private val uriHandler: UriHandler,
    private val kind: Int,
) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        val layout = layoutResult.value ?: return
        val offset = layout.getOffsetForPosition(position)
        val link = text.getLinkAnnotations(offset, offset).firstOrNull()?.item as? LinkAnnotation.Url ?: return
        uriHandler.openUri(link.url)
    }
}
