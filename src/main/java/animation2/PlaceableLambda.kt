/*
 * Places one Placeable at offset zero inside a Compose PlacementScope, and the kind picks the
 * placement call. Kind 6 works out right-to-left mirroring by hand instead of calling
 * placeRelative.
 */
package animation2

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

class PlaceableLambda(val kind: Int, val target: Placeable) : Function1<PlacementScope, Unit> {
    override fun invoke(scope: PlacementScope) {
        drawPlaceable(scope)
    }

    fun drawPlaceable(scope: PlacementScope) {
        when (kind) {
            // place ignores layout direction, and placeRelative mirrors for right-to-left.
            0, 1, 2, 9, 11, 12, 16 -> scope.place(target, 0, 0, 0f)
            3, 4, 5, 7, 8, 10, 13, 15 -> scope.placeRelative(target, 0, 0)
            14 -> scope.placeRelativeWithLayer(target, 0, 0)
            6 -> {
                val offset = IntOffset.Zero
                // Right-to-left layouts mirror the offset against the parent width.
                if (scope.getLayoutDirection() == LayoutDirection.Ltr || scope.width == 0) {
                    target.placeAt(IntOffset(offset.x + target.getPosition().x, offset.y + target.getPosition().y), 0f, null)
                } else {
                    // For a parent width of 300 and a target width of 100, the start x is 300 −
                    // 100 − 0 = 200.
                    val startOffset = IntOffset(scope.width - target.width - offset.x, offset.y)
                    target.placeAt(IntOffset(startOffset.x + target.getPosition().x, startOffset.y + target.getPosition().y), 0f, null)
                }
            }
            else -> scope.placeRelative(target, 0, 0)
        }
    }
}
