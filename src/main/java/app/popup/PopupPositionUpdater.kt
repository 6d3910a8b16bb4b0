/*
 * Computes a popup's position from its anchor rectangle, the anchor size reported by the position
 * provider and the window size, and writes the packed x and y into result instead of returning
 * them. The provider keeps the last usable size, so an unspecified size falls back to it.
 */
package app.popup

import app.ui.AnchorPositionProvider
import androidx.compose.ui.unit.IntRect as AnchorRect
import bounds.OffsetHelper
import geometry.PackedSize
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.h0_2
import numeric.Rounding
import util.SizeUtils

class PopupPositionUpdater(
    @JvmField val result: h0_2,
    @JvmField val popupView: PopupHostView,
    @JvmField val anchorRect: AnchorRect,
    popupSize: Long,
    @JvmField val windowSize: Long
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val provider = popupView.getPositionProvider()
        popupView.getParentLayoutDirection()
        val positionProvider = provider as AnchorPositionProvider
        val anchorSize = positionProvider.anchorSizeSource.current()
        // An unspecified size reuses the previous one, and saving it back keeps that fallback for
        // the next call.
        val effectiveSize = if (SizeUtils.isSpecified(anchorSize)) anchorSize else positionProvider.lastPosition
        positionProvider.lastPosition = effectiveSize
        // The horizontal shift depends on alignment: none, the upper 32 bits of windowSize, or
        // half of them, so 400 there gives 0, 400 or 200.
        val horizontalAlign = when (positionProvider.alignment.ordinal) {
            0 -> 0
            1 -> (windowSize shr 32).toInt()
            2 -> (windowSize shr 32).toInt() / 2
            else -> throw NoWhenBranchMatchedException()
        }
        // Packs the rounded x and y into one long
        val anchorSizePacked = kotlin.jvm.internal.p_2.a(
            Rounding.round(PackedSize.width(effectiveSize)),
            Rounding.round(PackedSize.height(effectiveSize))
        )
        // With left 10, a rounded width of 50 and a shift of 200, x is -140.
        val x = anchorRect.left + (anchorSizePacked shr 32).toInt() - horizontalAlign
        val y = OffsetHelper.yOf(anchorSizePacked) + anchorRect.top
        result.a = kotlin.jvm.internal.p_2.a(x, y)
        return Unit
    }
}
