package app.payment.format

import c3.g0_2
import c3.i0_2
import kotlin.text.v_2
import w2.e_2

internal class ExpiryDateTransformation : i0_2 {

    override fun S(text: e_2): g0_2 {
        val trimmed = if (text.a.length >= 4) v_2.S(text.a, 0..3) else text.a
        var formatted = ""

        trimmed.forEachIndexed { idx, char ->
            if (idx == 2) formatted += "/"
            formatted += char
        }

        return g0_2(
            e_2(formatted, null, 6),
            FormattedTextOffsetMapping(0, trimmed),
        )
    }
}
