/*
 * Measures a box layout whose children stack over the same area, then hands placement to a lambda
 * that aligns each child by the stored alignment. With no children the box takes the maximum
 * constraints, and a single child is measured once. With several children there are two passes:
 * first those without matchParentSize, then those with it, so the latter can be constrained by the
 * size the first pass found. equals and hashCode cover both fields, so equal policies are
 * interchangeable.
 */
package app.ui.compose2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import app.sizing.ConstraintsFactory
import androidx.compose.ui.Alignment
import app.ui.shared.PlacementLambdas
import app.unit.Constraints
import kotlin.jvm.internal.Ref

class BoxMeasurePolicy(
    val alignment: Alignment,
    val propagateMinConstraints: Boolean
) : MeasurePolicy {

    override fun measure(
        measureScope: MeasureScope,
        list: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        if (list.isEmpty()) {
            return MeasureScope.layout(measureScope, Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), PlacementLambdas.emptyPlacement)
        } else {
            // When propagateMinConstraints is true the children see the incoming constraints
            // unchanged; otherwise they get a copy made with zeroed arguments.
            val childConstraints = if (propagateMinConstraints) constraints else Constraints.copy(constraints, 0, 0, 0, 0, 10)
            if (list.size == 1) {
                val measurable = list[0]
                val parentData = measurable.getParentData()
                // Only parent data of type ColorFilterFactory can request matchParentSize; null or
                // any other type counts as false.
                val companion = if (parentData is ColorFilterFactory) parentData else null
                val boxChild: Placeable
                val maxWidth: Int
                val maxHeight: Int
                if (companion == null || !companion.matchParentSize) {
                    boxChild = measurable.measure(childConstraints)
                    // The box size is the larger of the incoming maximum and the child's measured
                    // size, e.g. a maximum width of 300 and a child width of 120 give 300.
                    maxWidth = Math.max(Constraints.maxWidth(constraints), boxChild.width)
                    maxHeight = Math.max(Constraints.maxHeight(constraints), boxChild.height)
                } else {
                    // A matchParentSize child is forced to exactly the maximum width and height by
                    // fixed constraints.
                    maxWidth = Constraints.maxWidth(constraints)
                    maxHeight = Constraints.maxHeight(constraints)
                    boxChild = measurable.measure(ConstraintsFactory.fixed(Constraints.maxWidth(constraints), Constraints.maxHeight(constraints)))
                }

                return MeasureScope.layout(measureScope, maxWidth, maxHeight, BoxPlacement(boxChild, measurable, measureScope, maxWidth, maxHeight, this))
            } else {
                val placeables = arrayOfNulls<Placeable>(list.size)
                // The running sizes start at the incoming maximums and grow to the largest
                // measured child. They are IntRefs because the placement lambda receives them.
                val wrapContentWidth = Ref.IntRef()
                wrapContentWidth.element = Constraints.maxWidth(constraints)
                val wrapContentHeight = Ref.IntRef()
                wrapContentHeight.element = Constraints.maxHeight(constraints)
                // Set when any child was skipped in the first pass; that child's placeable slot
                // stays null until the second pass below.
                var matchParentSizeMeasured = false
                var i = 0
                while (i < list.size) {
                    val measurable = list[i]
                    val parentData = measurable.getParentData()
                    val companion = if (parentData is ColorFilterFactory) parentData else null
                    val matchParentSize = true
                    val matchParentSizeBool = if (companion?.matchParentSize ?: false) matchParentSize else false
                    if (!matchParentSizeBool) {
                        val measurable2 = measurable.measure(childConstraints)
                        placeables[i] = measurable2
                        wrapContentWidth.element = Math.max(wrapContentWidth.element, measurable2.width)
                        wrapContentHeight.element = Math.max(wrapContentHeight.element, measurable2.height)
                    } else {
                        matchParentSizeMeasured = true
                    }
                    i++
                }
                if (matchParentSizeMeasured) {
                    // An unbounded running size, equal to Integer.MAX_VALUE, is replaced by 0 for
                    // the first and third arguments, while the running sizes themselves are passed
                    // as the second and fourth.
                    val width = if (wrapContentWidth.element != Integer.MAX_VALUE) wrapContentWidth.element else 0
                    val height = if (wrapContentHeight.element != Integer.MAX_VALUE) wrapContentHeight.element else 0
                    val listChildConstraints = com.bumptech.glide.e_2.j(width, wrapContentWidth.element, height, wrapContentHeight.element)
                    for ((index, measurable) in list.withIndex()) {
                        val parentData = measurable.getParentData()
                        val companion = if (parentData is ColorFilterFactory) parentData else null
                        val matchParentSize = true
                        val matchParentSizeBool = if (companion?.matchParentSize ?: false) matchParentSize else false
                        if (matchParentSizeBool) {
                            placeables[index] = measurable.measure(listChildConstraints)
                        }
                    }
                }
                // Every slot is filled by exactly one of the two passes, which the placement
                // lambda relies on when it casts each entry to a non-null Placeable.
                return MeasureScope.layout(measureScope, wrapContentWidth.element, wrapContentHeight.element, LazyContentLambda(placeables, list, measureScope, wrapContentWidth, wrapContentHeight, this, 0))
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxMeasurePolicy) return false
        return (alignment == other.alignment) && (propagateMinConstraints == other.propagateMinConstraints)
    }

    override fun hashCode(): Int {
        return alignment.hashCode() * 31 + propagateMinConstraints.hashCode()
    }

    override fun toString(): String {
        return "BoxMeasurePolicy(alignment=$alignment, propagateMinConstraints=$propagateMinConstraints)"
    }
}
