/*
 * Visual transformation that draws an input field's whole text in one color. filter rebuilds the
 * string as a single span of that color and keeps the offset mapping identical, since no
 * characters are added or removed.
 */
package app.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle

class ColorTextTransformation(private val color: Color) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        return TransformedText(
            text = AnnotatedString.Builder()
                .apply {
                    withStyle(SpanStyle(color = color)) {
                        // Only the plain text is copied, so spans already on the input are
                        // replaced by this one color.
                        append(text.text)
                    }
                }
                .toAnnotatedString(),
            offsetMapping = OffsetMapping.Identity
        )
    }
}
