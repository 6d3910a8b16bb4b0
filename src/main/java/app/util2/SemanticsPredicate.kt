/*
 * Pointer-change predicate chosen by kind: kind 0 defers to the owner's canDrag, and any other
 * kind accepts a change only when its position delta along the owner's axis is nonzero.
 */
package app.util2

import androidx.compose.ui.input.pointer.PointerInputChange as PointerChange
import pointerutil.PointerChanges

class SemanticsPredicate(
    private val owner: PointerDragNode,
    private val kind: Int
) : kotlin.jvm.internal.r_2<Boolean>(1), (PointerChange) -> Boolean {

    fun matches(change: PointerChange): Boolean {
        return when (kind) {
            0 -> owner.canDrag.invoke(change)
            else -> {
                // Casts owner to OrientedDragNode, so a non-kind-0 predicate on any other drag
                // node throws ClassCastException.
                val sphericaldensity = (owner as OrientedDragNode).axis
                val l = PointerChanges.positionDelta(change, true)
                // A component of 0f or -0f gives false; NaN is not equal to 0f and so gives true.
                if (!(sphericaldensity.component(l) == 0f)) {
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun invoke(p1: PointerChange): Boolean {
        return matches(p1)
    }
}
