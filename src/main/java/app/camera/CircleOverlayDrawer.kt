package app.camera

import androidx.compose.ui.geometry.Rect as RectGeometry
import android.graphics.Path
import android.graphics.RectF
import androidx.compose.ui.graphics.Path as GraphicsPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Canvas lambda that builds a canvas-sized rectangle and a centred circle inset by
 * [strokeWidth], combines them into [drawStyle] and draws it with [offset].
 */
class CircleOverlayDrawer(
    val strokeWidth: Int,
    val drawStyle: GraphicsPath,
    val outerPath: GraphicsPath,
    val innerPath: GraphicsPath,
    val offset: Long
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val drawScope = scope
        val canvasHeight = drawScope.size.height
        val canvasWidth = drawScope.size.width
        val centerX = canvasWidth / 2.0f
        val centerY = canvasHeight / 2.0f
        val holeWidth = (strokeWidth * 2).toFloat()
        // Half the shorter side after removing twice the stroke width. Example: a 1080×1920 canvas
        // with strokeWidth 20 gives min(1880, 1040) / 2 = 520, a 1040-wide circle with 20 px to
        // spare on each side.
        val radius = minOf(canvasHeight - holeWidth, canvasWidth - holeWidth) / 2

        // Outer path: the whole canvas as a rectangle
        val outerWrapper = outerPath
        // The paths are fields reused on every draw, so each is reset before new shapes are added.
        outerWrapper.reset()
        outerWrapper.addRect(RectGeometry(0.0f, 0.0f, canvasWidth, canvasHeight))

        // Inner path: the centred circle
        val innerWrapper = innerPath
        innerWrapper.reset()
        val left = centerX - radius
        val top = centerY - radius
        val right = centerX + radius
        val bottom = centerY + radius
        innerWrapper.addOval(RectGeometry(left, top, right, bottom))

        // Combine both paths into drawStyle with path operation 3
        drawStyle.op(outerWrapper, innerWrapper, PathOperation.Xor)

        drawScope.drawPath(drawStyle, Color(offset.toULong()))
    }
}
