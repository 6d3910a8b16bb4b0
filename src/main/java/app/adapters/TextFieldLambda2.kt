/*
 * Captures the arguments of a composable text call so it can be re-run later with just a composer.
 * invoke forwards every stored value to com.bumptech.glide.c_2.e.
 */
package app.adapters

class TextFieldLambda2(
    val text: String,
    val modifier: v1.l_2?,
    val textStyle: w2.b0_2?,
    val onTextLayout: ((Any?) -> Unit)?,
    val minLines: Int,
    val singleLine: Boolean,
    val maxLines: Int,
    val visualTransformation: Int,
    val fontFamily: b2.u_2?,
    val changedFlags: Int,
    val changedFlags2: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    /**
     * The incoming changed value is not used. changedFlags is forwarded with its lowest bit set
     * through a0.q_2.R, and changedFlags2 is passed on unchanged.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        com.bumptech.glide.c_2.e(
            text,
            modifier,
            textStyle,
            onTextLayout,
            minLines,
            singleLine,
            maxLines,
            visualTransformation,
            fontFamily,
            composer,
            a0.q_2.R(changedFlags or 1),
            changedFlags2
        )
    }
}
