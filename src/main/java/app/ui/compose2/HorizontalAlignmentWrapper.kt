package app.ui.compose2

import app.ui.alignment.HorizontalAlignment
import app.ui.alignment.VerticalAlignment
import com.google.android.gms.internal.measurement.m4_2
import androidx.compose.ui.unit.LayoutDirection as Direction

/**
 * Cross axis alignment that delegates to a horizontal alignment.
 */
class HorizontalAlignmentWrapper(val alignment: HorizontalAlignment) : m4_2() {
    /**
     * Ignores the first argument and aligns with a start offset of 0 against the size i.
     */
    override fun h0(i: Int, l: Direction): Int {
        return (alignment as VerticalAlignment).align(
            0,
            i,
            l
        )
    }

    /**
     * Equality and the hash depend only on the wrapped alignment.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalAlignmentWrapper) return false
        if (alignment != other.alignment) return false
        return true
    }

    override fun hashCode(): Int {
        return alignment.hashCode()
    }

    override fun toString(): String {
        return ("HorizontalCrossAxisAlignment(horizontal=$alignment)")
    }
}
