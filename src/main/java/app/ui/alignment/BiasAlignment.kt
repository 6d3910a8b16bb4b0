package app.ui.alignment

import androidx.compose.ui.Alignment
import kotlin.jvm.internal.p_2
import androidx.compose.ui.unit.LayoutDirection as Direction
import layout.PackedIntSize
import numbers.Rounding

/**
 * An [Alignment] that positions content by a relative bias along each axis:
 * -1 is the start (or top) edge, 0 the center and 1 the end (or bottom) edge.
 * The horizontal bias is mirrored for right-to-left layouts.
 *
 * @param horizontalBias the relative horizontal position of the child.
 * @param verticalBias the relative vertical position of the child.
 */
class BiasAlignment(
    val horizontalBias: Float,
    val verticalBias: Float
) : Alignment {
    /**
     * l1 is the content size and l2 the space, with width in the high 32 bits and height in the
     * low ones.
     */
    fun align(l1: Long, l2: Long, layoutDirection: Direction): Long {
        val centerY = (PackedIntSize.height(l2) - PackedIntSize.height(l1)) / 2f
        // Width 100 around content 40 gives 30. Bias -1 gives x 0, bias 0 gives 30 and bias 1
        // gives 60.
        val centerX = ((l2 shr 32).toInt() - (l1 shr 32).toInt()) / 2f

        // Only round at the end, to avoid rounding twice while calculating the new positions
        val resolvedHorizontalBias = if (layoutDirection == Direction.Ltr) {
            horizontalBias
        } else {
            // Negating the bias mirrors the position in right-to-left layouts, so start stays on
            // the reading side.
            horizontalBias * -1
        }

        val x = centerX * (1 + resolvedHorizontalBias)
        val y = centerY * (1 + verticalBias)
        return p_2.a(Rounding.round(x), Rounding.round(y))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BiasAlignment) return false

        // compareTo treats NaN as equal to NaN and 0.0 as distinct from -0.0, which keeps equals
        // in step with Float.hashCode.
        if (horizontalBias.compareTo(other.horizontalBias) != 0) return false
        if (verticalBias.compareTo(other.verticalBias) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = horizontalBias.hashCode()
        result = 31 * result + verticalBias.hashCode()
        return result
    }

    override fun toString(): String {
        return "BiasAlignment(horizontalBias=$horizontalBias, verticalBias=$verticalBias)"
    }
}
