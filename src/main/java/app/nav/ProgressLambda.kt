/*
 * One-argument callback that branches on index: 0 feeds frame times into a StateTransition, 1
 * fills the draw area with a brush at alpha state, and any other index writes a width into an
 * observable Dp. The secondary constructor builds that last case with index 2.
 */
package app.nav

import androidx.compose.ui.graphics.Brush as FillBrush
import androidx.compose.runtime.MutableState as ObservableValue
import androidx.compose.ui.graphics.drawscope.DrawScope as DrawingScope
import layout.LayoutNodeInfo
import androidx.compose.ui.unit.Dp as Dimension
import kotlin.jvm.internal.Lambda

class ProgressLambda(
    val signatures: Any?,
    val state: Float,
    val index: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    constructor(
        animationType: Float,
        animationData: ObservableValue<*>,
    ) : this(signatures = animationData, state = animationType, index = 2)

    override fun invoke(input: Any?): Any? {
        when (index) {
            0 -> {
                val currentPosition = (input as Number).toLong()
                val seeker = signatures as StateTransition
                // A transition that is seeking is left alone, so the frame is dropped.
                if (!seeker.isSeeking) {
                    val durationUs = currentPosition / 1L
                    seeker.onFrame(durationUs, state)
                }
            }

            1 -> run {
                val composable = input as DrawingScope
                composable.drawRect(signatures as FillBrush, alpha = state)
            }

            else -> run {
                // A width of 300 with state 2 stores 150 dp.
                val response = input as LayoutNodeInfo
                (signatures as ObservableValue<Dimension>).value =
                    Dimension(response.size.width / state)
            }
        }
        return Unit
    }
}
