package app.ui2

import androidx.compose.ui.text.input.TextFieldValue

// Cuts the new value down to maxLength characters before passing it on;
// kind 0 handles plain strings, any other kind a TextFieldValue.
class MaxLengthLambda<T>(
    val onValueChange: (T) -> Unit,
    val maxLength: Int?,
    val kind: Int,
) : (T) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: T) {
        if (kind == 0) {
            val it = value as String
            // A null maxLength throws here. For example, maxLength 3 turns "abcd" into "abc".
            val singlelineMax1 = maxLength!!
            onValueChange((if (it.length > singlelineMax1) it.substring(0 until singlelineMax1) else it) as T)
        } else {
            // Only the text is cut. The other fields of the TextFieldValue are carried over by
            // copy.
            val it = value as TextFieldValue
            val text = it.text
            val singlelineMax2 = maxLength!!
            onValueChange(
                it.copy(text = if (text.length > singlelineMax2) text.substring(0 until singlelineMax2) else text) as T
            )
        }
    }
}
