package app.payment.format

import androidx.compose.ui.text.input.OffsetMapping

/**
 * Cursor offsets between the typed characters ([raw]) and the formatted text. Kind 4 is the card
 * number (a space after the 4th, 8th and 12th character), any other kind the expiry date (a slash
 * before the 3rd character).
 */
internal class FormattedTextOffsetMapping(private val kind: Int, private val raw: CharSequence) : OffsetMapping {

    override fun originalToTransformed(offset: Int): Int {
        val original = offset.coerceIn(0, raw.length)
        return when (kind) {
            // One space for each of the positions 3, 7 and 11 that lie before the offset.
            4 -> original + listOf(3, 7, 11).count { it < original }
            else -> if (original > 2) original + 1 else original
        }
    }

    override fun transformedToOriginal(offset: Int): Int {
        val original = when (kind) {
            // The spaces stand at 4, 9 and 14 in the formatted text.
            4 -> offset - listOf(4, 9, 14).count { it < offset }
            else -> if (offset > 2) offset - 1 else offset
        }
        return original.coerceIn(0, raw.length)
    }
}
