package app.camera

import a2.CanvasSize
import androidx.compose.ui.geometry.Rect as RectGeometry
import android.graphics.Path
import android.graphics.RectF
import androidx.compose.ui.graphics.Path as GraphicsPath
import b2.PlatformPath
import d2.DrawScope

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
        val canvasHeight = CanvasSize.height(drawScope.canvasSize())
        val canvasWidth = CanvasSize.width(drawScope.canvasSize())
        val centerX = canvasWidth / 2.0f
        val centerY = canvasHeight / 2.0f
        val holeWidth = (strokeWidth * 2).toFloat()
        // Half the shorter side after removing twice the stroke width. Example: a 1080×1920 canvas
        // with strokeWidth 20 gives min(1880, 1040) / 2 = 520, a 1040-wide circle with 20 px to
        // spare on each side.
        val radius = minOf(canvasHeight - holeWidth, canvasWidth - holeWidth) / 2

        // Outer path: the whole canvas as a rectangle
        val outerWrapper = outerPath as PlatformPath
        // The paths are fields reused on every draw, so each is reset before new shapes are added.
        outerWrapper.reset()
        outerWrapper.addRect(RectGeometry(0.0f, 0.0f, canvasWidth, canvasHeight))

        // Inner path: the centred circle
        val innerWrapper = innerPath as PlatformPath
        innerWrapper.reset()
        val left = centerX - radius
        val top = centerY - radius
        val right = centerX + radius
        val bottom = centerY + radius
        // The RectF is allocated on the first draw only and reused afterwards.
        if (innerWrapper.rectF == null) {
            innerWrapper.rectF = RectF()
        }
        innerWrapper.rectF!!.set(left, top, right, bottom)
        innerWrapper.internalPath.addOval(innerWrapper.rectF!!, Path.Direction.CCW)

        // Combine both paths into drawStyle with path operation 3
        (drawStyle as PlatformPath).op(outerWrapper, innerWrapper, 3)

        DrawScope.drawPathDefault(drawScope, drawStyle, offset, null, 60)
    }
}
