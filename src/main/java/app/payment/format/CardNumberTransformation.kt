/*
 * Shows card-number input in groups of four by inserting spaces, while the text that was typed
 * stays unchanged.
 */
package app.payment.format

import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.AnnotatedString

internal class CardNumberTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val trimmed = text.trim()
        var formatted = ""

        trimmed.forEachIndexed { idx, char ->
            formatted += char
            // Spaces follow indices 3, 7 and 11 only, so "1234567812345678" shows as "1234 5678
            // 1234 5678", and characters from index 12 on are never split further.
            if (idx in 0..11 && idx % 4 == 3) formatted += " "
        }

        return TransformedText(
            AnnotatedString(formatted),
            FormattedTextOffsetMapping(4, trimmed),
        )
    }
}
