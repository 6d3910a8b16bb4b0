package links

import android.util.Patterns
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import app.ui.text.LinkInfo

object ComposeHelpers {

    /**
     * [text] with every web address in it drawn as a link in [linkColor] ([hoverColor] under the
     * pointer, [pressedColor] while pressed); a tap on one hands its url and span to [onLinkClick].
     * The colours are packed Compose colour values.
     */
    @Composable
    fun LinkifiedText(
        text: String,
        onLinkClick: (LinkInfo) -> Unit,
        modifier: Modifier,
        linkColor: Long,
        hoverColor: Long,
        pressedColor: Long,
    ) {
        val annotated = remember(text, onLinkClick, linkColor, hoverColor, pressedColor) {
            val styles = TextLinkStyles(
                style = SpanStyle(color = Color(linkColor.toULong())),
                hoveredStyle = SpanStyle(color = Color(hoverColor.toULong())),
                pressedStyle = SpanStyle(color = Color(pressedColor.toULong())),
            )
            buildAnnotatedString {
                val matcher = Patterns.WEB_URL.matcher(text)
                var last = 0
                while (matcher.find()) {
                    val start = matcher.start()
                    val end = matcher.end()
                    val url = text.substring(start, end)
                    append(text.substring(last, start))
                    withLink(LinkAnnotation.Clickable(url, styles) { onLinkClick(LinkInfo(url, start, end)) }) {
                        append(url)
                    }
                    last = end
                }
                append(text.substring(last))
            }
        }
        Text(annotated, modifier)
    }
}
