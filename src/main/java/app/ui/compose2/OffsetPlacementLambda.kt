/*
 * Places one placeable at an offset that the provider's offset function computes from the free
 * space and the layout direction.
 */
package app.ui.compose2

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import app.navigation2.ComposeHelpers
import app.unit.IntOffset
import app.unit.IntOffsetHolder
import kotlin.jvm.internal.Lambda

class OffsetPlacementLambda(
    val offsetProvider: OffsetProvider,
    val maxWidth: Int,
    val placeable: Placeable,
    val placeableWidth: Int,
    val measureScope: MeasureScope
) : Lambda<Any?>(1),
    Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        val placementScope = p0 as PlacementScope
        val q = offsetProvider.offsetFunction as Function2<Any?, Any?, Any?>
        // The free space is the bound minus the placeable's size on each axis, with placeableWidth
        // acting as the vertical bound. For example, bounds of 100 and 50 with a 40×20 placeable
        // give (60, 30), packed into one IntOffset.
        val width = maxWidth - placeable.width
        val height = placeableWidth - placeable.height
        val intOffsetHolder =
            q.invoke(IntOffset(ComposeHelpers.packTwoInts(width, height)), measureScope.getLayoutDirection()) as IntOffsetHolder
        PlacementScope.place(placementScope, placeable, intOffsetHolder.value)
        return Unit
    }
}
