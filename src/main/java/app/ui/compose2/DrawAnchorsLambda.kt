package app.ui.compose2

import anchors.AnchorsBuilder
import com.bumptech.glide.c_2
import androidx.compose.ui.graphics.drawscope.DrawScope as DrawingScope
import geometry.CornerRadii
import geometry.PackedSize
import kotlin.jvm.internal.Lambda
import sheet.SheetAnchor
import theme.AppColors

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
                Unreachable.consume(p)
                // Variant 0 always ends in a NullPointerException, either here or on the next
                // line.
                unsupported()
                throw NullPointerException()
            }
            6 -> {
                val keyframes = p as AnchorsBuilder
                val top = SheetAnchor.TOP
                // With offset 300: TOP gets -300, MID gets -150 and START gets 0.
                val f = -offset
                keyframes.anchors.put(top, f)
                val mid = SheetAnchor.MID
                val half = f / 2.0f
                val map = keyframes.anchors
                map.put(mid, half)
                map.put(SheetAnchor.START, 0.0f)
                return Unit
            }
            else -> {
                // Draws the track, then a filled part whose width is scaled by offset
                val drawWithContent = p as DrawingScope
                DrawingScope.drawRoundRect(drawWithContent, AppColors.progressTrack, 0L, 0L, CornerRadii.of(100.0f, 100.0f), null, 246)
                // With offset 0 or below only the track is drawn. Otherwise the fill is offset
                // times the width and the full height, so 0.25 of a 400-wide bar is 100 wide.
                if (offset > 0.0f) {
                    val color = AppColors.progressFill
                    val cornerRadius = CornerRadii.of(100.0f, 100.0f)
                    val size = drawWithContent.size
                    DrawingScope.drawRoundRect(
                        drawWithContent,
                        color,
                        0L,
                        c_2.r(PackedSize.width(drawWithContent.size) * offset, PackedSize.height(size)),
                        cornerRadius,
                        null,
                        242
                    )
                }
                return Unit
            }
        }
    }
}
