/*
 * Shows expiry input as MM/YY by inserting a slash before the third character.
 */
package app.payment.format

import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.AnnotatedString

internal class ExpiryDateTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        // The inclusive range 0..3 keeps at most four characters, so "122599" becomes "1225";
        // shorter input is used whole.
        val trimmed = if (text.text.length >= 4) text.text.substring(0..3) else text.text
        var formatted = ""

        trimmed.forEachIndexed { idx, char ->
            if (idx == 2) formatted += "/"
            formatted += char
        }

        return TransformedText(
            AnnotatedString(formatted),
            FormattedTextOffsetMapping(0, trimmed),
        )
    }
}
