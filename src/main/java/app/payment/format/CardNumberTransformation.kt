package app.payment.format

import c3.g0_2
import c3.i0_2
import kotlin.text.v_2
import w2.e_2

internal class CardNumberTransformation : i0_2 {

    override fun S(text: e_2): g0_2 {
        val trimmed = v_2.Z(text)
        var formatted = ""

        trimmed.forEachIndexed { idx, char ->
            formatted += char
            // Adds a space after positions 3, 7 and 11, so "1234567812345678" becomes "1234 5678
            // 1234 5678".
            if (idx in 0..11 && idx % 4 == 3) formatted += " "
        }

        return g0_2(
            e_2(formatted, null, 6),
            FormattedTextOffsetMapping(4, trimmed),
        )
    }
}
