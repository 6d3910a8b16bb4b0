/*
 * Re-runs c_2.d with the arguments captured at construction, acting as the (Composer, Int)
 * callback a composer calls to redraw the text. The changed mask it passes is the captured one
 * with bit 1 set, adjusted by updateChangedFlags. defaultFlags passes through unchanged. The call
 * always returns Unit.
 */
package app.adapters

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import com.bumptech.glide.c_2
import kotlin.jvm.internal.Lambda

/**
 * Recomposition lambda that draws the styled text again with the captured arguments.
 */
class ComposableContentWrapper(
    val text: AnnotatedString,
    val modifier: Modifier,
    val style: TextStyle,
    val onTextLayout: Function1<*, *>,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val inlineContent: Map<*, *>,
    val color: ColorProducer?,
    val changed: Int,
    val defaultFlags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // The Int argument p2 is converted but not passed on; the flags come from changed and
        // defaultFlags.
        c_2.d(
            text,
            modifier,
            style,
            onTextLayout,
            overflow,
            softWrap,
            maxLines,
            minLines,
            inlineContent,
            color,
            composer,
            updateChangedFlags(changed or 1),
            defaultFlags
        )
        return Unit
    }
}
