/*
 * Extends RawItemStyle so that each pointer event records half of the element size in sizeHolder
 * and then hands a PointerGesture to m4_2.t0. Start and stop callbacks are passed only when the
 * item is enabled and the matching callback is set; otherwise null goes in those slots.
 */
package app.functions

import app.geometry.Offsets
import app.pointer.PointerEventChange
import app.pointer.PointerEventData
import app.styles.StyleSpec
import app.units.IntOffsets
import app.units.IntSizes
import app.util2.PointerGesture
import com.google.android.gms.internal.measurement.m4_2
import kotlin.jvm.internal.p_2

class SelectionTask(
    isInteractive: Boolean,
    newModifierList: StyleSpec,
    indexInfo: (() -> Unit)?,
    gestureController: CustomComboState,
    var onStart: (() -> Unit)?,
    var onStop: (() -> Unit)?
) : RawItemStyle(isInteractive, newModifierList, indexInfo, gestureController) {

    /**
     * The event must be a PointerEventData, or the cast throws.
     */
    override suspend fun onPointerEvent(event: PointerEventChange) {
        val pointerData = event as PointerEventData
        // Width sits in the upper 32 bits and height in the lower bits, so a 200 by 100 size
        // becomes the halves 100 and 50.
        val packedSize = pointerData.packedSize
        val halfSize = p_2.a(
            (packedSize shr 32).toInt() / 2,
            IntSizes.height(packedSize) / 2
        )
        this.sizeHolder.packedSize = Offsets.of((halfSize shr 32).toInt(), IntOffsets.y(halfSize))
        // This wrapper depends on onStop, not onStart, and it is passed after the onStart wrapper
        // in the gesture arguments.
        val onFirstTouchWrapper = if (enabled && onStop != null) PointerCallback(this, 0) else null
        val onDownWrapper = if (enabled && onStart != null) PointerCallback(this, 1) else null
        val tapHandler = SearchTile(this, null, 1)
        // The gesture argument order matters: null, then the onStart wrapper, the onStop wrapper,
        // callback 2 and the tap handler.
        m4_2.t0(
            PointerGesture(
                event,
                null,
                onDownWrapper,
                onFirstTouchWrapper,
                PointerCallback(this, 2),
                tapHandler
            )
        )
    }
}
