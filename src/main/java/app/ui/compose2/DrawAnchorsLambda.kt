@file:OptIn(ExperimentalFoundationApi::class)

package app.ui.compose2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.DraggableAnchorsConfig as AnchorsBuilder
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope as DrawingScope
import androidx.compose.ui.geometry.CornerRadius as CornerRadii
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Lambda
import sheet.SheetAnchor
import theme.AppColors
import unnamed.HashCombiner

/**
 * Variant 6 fills sheet anchors from offset; any variant other than 0 and 6 draws a progress bar
 * whose fill fraction is offset.
 */
class DrawAnchorsLambda(val variant: Int, val offset: Float) : Lambda<Any?>(1), Function1<Any?, Any?> {

    fun unsupported() {
        when (variant) {
            0 -> throw NullPointerException()
            else -> throw NullPointerException()
        }
    }

    override fun invoke(p: Any?): Any? {
        val variant = this.variant
        val offset = this.offset
        when (variant) {
            0 -> {
                HashCombiner.consume(p)
                // Variant 0 always ends in a NullPointerException, either here or on the next
                // line.
                unsupported()
                throw NullPointerException()
            }
            6 -> {
                val keyframes = p as AnchorsBuilder<SheetAnchor>
                val top = SheetAnchor.TOP
                // With offset 300: TOP gets -300, MID gets -150 and START gets 0.
                val f = -offset
                with(keyframes) { top at f }
                val mid = SheetAnchor.MID
                val half = f / 2.0f
                val map = keyframes
                with(map) { mid at half }
                with(map) { SheetAnchor.START at 0.0f }
                return Unit
            }
            else -> {
                // Draws the track, then a filled part whose width is scaled by offset
                val drawWithContent = p as DrawingScope
                drawWithContent.drawRoundRect(AppColors.progressTrack, cornerRadius = CornerRadii(100.0f, 100.0f))
                // With offset 0 or below only the track is drawn. Otherwise the fill is offset
                // times the width and the full height, so 0.25 of a 400-wide bar is 100 wide.
                if (offset > 0.0f) {
                    val color = AppColors.progressFill
                    val cornerRadius = CornerRadii(100.0f, 100.0f)
                    val size = drawWithContent.size
                    drawWithContent.drawRoundRect(
                        color,
                        Offset.Zero,
                        Size(drawWithContent.size.width * offset, size.height),
                        cornerRadius,
                    )
                }
                return Unit
            }
        }
    }
}
