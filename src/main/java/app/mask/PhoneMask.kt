package app.mask

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows a phone number typed as digits inside the [example] number's format: each typed character
 * takes the next digit place of the example, and the example's places not yet typed stay visible in
 * [hintColor]. Characters typed beyond the example's digit places are appended.
 */
class PhoneMask(private val hintColor: Color, private val example: String) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val typed = text.text
        val builder = AnnotatedString.Builder()
        // Where each typed character stands in the transformed text
        val positions = IntArray(typed.length)
        var next = 0
        for (char in example) {
            if (next < typed.length && char.isDigit()) {
                positions[next] = builder.length
                builder.append(typed[next])
                next++
            } else if (next < typed.length) {
                builder.append(char)
            } else {
                builder.pushStyle(SpanStyle(color = hintColor))
                builder.append(char)
                builder.pop()
            }
        }
        while (next < typed.length) {
            positions[next] = builder.length
            builder.append(typed[next])
            next++
        }
        val firstPlace = example.indexOfFirst { it.isDigit() }.coerceAtLeast(0)
        val length = builder.length
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = when {
                typed.isEmpty() || offset <= 0 -> if (typed.isEmpty()) firstPlace.coerceAtMost(length) else positions[0]
                offset >= typed.length -> positions[typed.length - 1] + 1
                else -> positions[offset]
            }

            override fun transformedToOriginal(offset: Int): Int = positions.count { it < offset }
        }
        return TransformedText(builder.toAnnotatedString(), mapping)
    }

    companion object {
        /** Masks built so far, one per hint color and example text. */
        @JvmField
        val cache: MutableMap<Pair<Color, String>, PhoneMask> = HashMap()
    }
}
