/*
 * Sizes and draws a Painter behind a node's content, and lets the painter's intrinsic size take
 * part in layout. Measuring goes through constrainSize, which raises the minimum constraints to
 * the painter's scaled intrinsic size unless both dimensions are already fixed. The four intrinsic
 * queries follow the same path and report the larger of the scaled painter size and the child's
 * own answer. Drawing scales the intrinsic size into the draw area with computeScaledSize, offsets
 * it by the alignment, and paints it before the node's content.
 */
package app.content

import androidx.compose.ui.layout.a_2
import androidx.compose.ui.platform.w1_2
import androidx.compose.ui.Alignment
import app.ui.alignment.BiasAlignment
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope as DrawScope
import geometry.CanvasSize
import graphics.ColorFilterModifier
import kotlin.math.roundToInt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.ScaleFactor
import node.KitchenStatus
import node.LayoutNodeDrawScope
import androidx.compose.ui.graphics.painter.Painter
import sizing.intSizeOf
import unit.Constraints

class ContentPainterModifier(
    val painter: Painter,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilterModifier?
) : w1_2(KitchenStatus.defaultInfo), LayoutModifier, DrawModifier {

    override fun DrawScope.draw() {
        // The receiver must be a LayoutNodeDrawScope; any other scope fails this cast with a
        // ClassCastException.
        val nodeScope = this as LayoutNodeDrawScope
        val scaledSize = computeScaledSize(nodeScope.size)

        // Compute the offset to translate the content based on the given alignment
        // and size of the content
        val contentSize = intSizeOf(scaledSize.width.roundToInt(), scaledSize.height.roundToInt())
        val drawSize = nodeScope.size
        // The alignment must be a BiasAlignment, or this cast throws; both sizes are rounded to
        // whole pixels before aligning.
        val alignedPosition = (alignment as BiasAlignment).align(
            contentSize,
            intSizeOf(drawSize.width.roundToInt(), drawSize.height.roundToInt()),
            nodeScope.layoutDirection
        )
        val dx = alignedPosition.x.toFloat()
        val dy = alignedPosition.y.toFloat()
        val canvasScope = nodeScope.canvasDrawScope
        // The translation is undone right after painting so that drawContent below is not shifted
        // by the alignment offset.
        canvasScope.drawContext.transform.translate(dx, dy)
        with(painter) {
            draw(scaledSize, alpha, colorFilter)
        }
        canvasScope.drawContext.transform.translate(-dx, -dy)
        // Content is drawn after the painter, so it appears on top of it.
        nodeScope.drawContent()
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // The child is measured with the painter-adjusted constraints and placed at the origin;
        // the layout takes the child's measured size.
        val placeable = measurable.measure(constrainSize(constraints))
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: Measurable,
        width: Int
    ): Int {
        // Only a painter with an intrinsic size changes the answer. The child's height is asked at
        // the width allowed by constrainSize, and the result is never less than the child's own
        // height.
        if (painter.intrinsicSize != CanvasSize.Unspecified) {
            val constraints = e_2.k(width, 0, 13)
            val contentHeight = measurable.minIntrinsicHeight(constrainSize(constraints).maxWidth)
            return maxOf(
                computeScaledSize(c_2.r(width.toFloat(), contentHeight.toFloat())).height.roundToInt(),
                contentHeight
            )
        }
        // Without an intrinsic size the painter does not affect the query.
        return measurable.minIntrinsicHeight(width)
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: Measurable,
        height: Int
    ): Int {
        // This mirrors minIntrinsicHeight with the two axes swapped: the height is held and the
        // width is derived.
        if (painter.intrinsicSize != CanvasSize.Unspecified) {
            val constraints = e_2.k(0, height, 7)
            val contentWidth = measurable.minIntrinsicWidth(constrainSize(constraints).maxHeight)
            return maxOf(
                computeScaledSize(c_2.r(contentWidth.toFloat(), height.toFloat())).width.roundToInt(),
                contentWidth
            )
        }
        return measurable.minIntrinsicWidth(height)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: Measurable,
        width: Int
    ): Int {
        // This follows the same path as minIntrinsicHeight, but it asks the child for its maximum
        // height.
        if (painter.intrinsicSize != CanvasSize.Unspecified) {
            val constraints = e_2.k(width, 0, 13)
            val contentHeight = measurable.maxIntrinsicHeight(constrainSize(constraints).maxWidth)
            return maxOf(
                computeScaledSize(c_2.r(width.toFloat(), contentHeight.toFloat())).height.roundToInt(),
                contentHeight
            )
        }
        return measurable.maxIntrinsicHeight(width)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: Measurable,
        height: Int
    ): Int {
        // This follows the same path as minIntrinsicWidth, but it asks the child for its maximum
        // width.
        if (painter.intrinsicSize != CanvasSize.Unspecified) {
            val constraints = e_2.k(0, height, 7)
            val contentWidth = measurable.maxIntrinsicWidth(constrainSize(constraints).maxHeight)
            return maxOf(
                computeScaledSize(c_2.r(contentWidth.toFloat(), height.toFloat())).width.roundToInt(),
                contentWidth
            )
        }
        return measurable.maxIntrinsicWidth(height)
    }

    /**
     * A factor counts as usable only when both axes are finite numbers.
     */
    private val ScaleFactor.isSpecified: Boolean get() = !scaleX.isInfinite() && !scaleX.isNaN() && !scaleY.isInfinite() && !scaleY.isNaN()

    /**
     * Scales the painter's intrinsic size into [srcSize] using [contentScale]
     */
    private fun computeScaledSize(srcSize: CanvasSize): CanvasSize {
        // An unspecified area scales to zero, so nothing visible is drawn.
        if (srcSize.isUnspecified) {
            return CanvasSize.Zero
        }
        val intrinsicSize = painter.intrinsicSize

        // A painter with no intrinsic size simply fills the given area.
        if (intrinsicSize == CanvasSize.Unspecified) return srcSize

        // A non-finite intrinsic dimension is taken from srcSize instead. For example, an
        // intrinsic size of (Infinity, 50) in a 200×100 area gives a content size of 200×50.
        val w = if (intrinsicSize.width.isInfinite() || intrinsicSize.width.isNaN()) {
            srcSize.width
        } else {
            intrinsicSize.width
        }

        val h = if (intrinsicSize.height.isInfinite() || intrinsicSize.height.isNaN()) {
            srcSize.height
        } else {
            intrinsicSize.height
        }

        val intrinsicWidth = w
        val intrinsicHeight = h

        val contentSize = c_2.r(intrinsicWidth, intrinsicHeight)
        // With ContentScale.Fit and 200×50 content in a 200×100 area, the factor is min(1, 2) = 1
        // on both axes.
        val scaleFactor = contentScale.computeScaleFactor(
            contentSize,
            srcSize
        )

        // A zero content dimension can make the factor infinite or NaN; in that case the whole
        // srcSize is used.
        return if (scaleFactor.isSpecified) {
            a_2.m(contentSize, scaleFactor)
        } else {
            srcSize
        }
    }

    /**
     * Returns constraints whose minimum size follows the painter's scaled size, unless both
     * dimensions are already fixed
     */
    private fun constrainSize(constraints: Constraints): Constraints {
        val hasFixedWidth = constraints.hasFixedWidth
        val hasFixedHeight = constraints.hasFixedHeight
        // When both dimensions are fixed, the constraints are returned unchanged and the painter
        // does not affect measurement.
        if (hasFixedWidth && hasFixedHeight) {
            return constraints // nothing left to do, early return
        }
        // Both maxima must be finite before they can serve as a size to fill or scale from.
        val hasBoundedSize = constraints.hasBoundedWidth && constraints.hasBoundedHeight

        val intrinsicSize = painter.intrinsicSize
        if (intrinsicSize == CanvasSize.Unspecified) {
            // A painter with no intrinsic size asks the child to fill bounded constraints;
            // unbounded constraints are left as they are.
            return if (hasBoundedSize) {
                constraints.copy(
                    minWidth = constraints.maxWidth,
                    minHeight = constraints.maxHeight
                )
            } else {
                constraints
            }
        }

        val minWidth: Float
        val minHeight: Float
        // When one dimension is fixed and both are bounded, the maximum size is the source for
        // scaling.
        if (hasBoundedSize && (hasFixedWidth || hasFixedHeight)) {
            // Fixed size: scale from the maximum size
            minWidth = constraints.maxWidth.toFloat()
            minHeight = constraints.maxHeight.toFloat()
        } else {
            // A finite intrinsic width is clamped into the constraint range. For example, a width
            // of 300 under 0..200 becomes 200; a non-finite width keeps the current minimum.
            minWidth = if (intrinsicSize.width.isFinite() && !intrinsicSize.width.isNaN()) {
                intrinsicSize.width.coerceIn(
                    constraints.minWidth.toFloat(), constraints.maxWidth.toFloat()
                )
            } else {
                constraints.minWidth.toFloat()
            }

            minHeight = if (intrinsicSize.height.isFinite() && !intrinsicSize.height.isNaN()) {
                intrinsicSize.height.coerceIn(
                    constraints.minHeight.toFloat(), constraints.maxHeight.toFloat()
                )
            } else {
                constraints.minHeight.toFloat()
            }
        }

        // The clamped size is fitted through contentScale so that the new minimum keeps the
        // painter's scaled proportions.
        val scaledMinSize = computeScaledSize(c_2.r(minWidth, minHeight))

        // The rounded scaled size becomes the new minimum, combined with the original constraints
        // by e_2; the maxima are copied unchanged.
        return constraints.copy(
            minWidth = e_2.b0(scaledMinSize.width.roundToInt(), constraints),
            minHeight = e_2.a0(scaledMinSize.height.roundToInt(), constraints)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ContentPainterModifier) return false

        if (painter != other.painter) return false
        if (alignment != other.alignment) return false
        if (contentScale != other.contentScale) return false
        // Float.compareTo treats NaN as equal to itself and tells 0.0 and -0.0 apart, in line with
        // Float.hashCode below.
        if (alpha.compareTo(other.alpha) != 0) return false
        if (colorFilter != other.colorFilter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        // A null colorFilter contributes 0, so it matches the null-safe comparison in equals.
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContentPainterModifier(painter=$painter, " +
            "alignment=$alignment, " +
            "contentScale=$contentScale, " +
            "alpha=$alpha, " +
            "colorFilter=$colorFilter)"
    }
}
