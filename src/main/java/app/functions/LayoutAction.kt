/*
 * Places one Placeable inside a placement scope in one of four ways, chosen by widthScale and
 * offset by anchor. The secondary constructor fixes widthScale at 3, which takes the else branch
 * and centres the child vertically.
 */
package app.functions

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import kotlin.jvm.internal.Lambda

class LayoutAction(
    val view: Placeable,
    val anchor: Int,
    val widthScale: Int
) : Lambda<Unit>(1), (PlacementScope) -> Unit {

    /**
     * Arguments are swapped here relative to the primary constructor.
     */
    constructor(anchor: Int, view: Placeable) : this(view, anchor, 3)

    override fun invoke(scope: PlacementScope) {
        val view = view
        when (widthScale) {
            0 -> {
                // Shifts by half the anchor, then corrects by half the gap between placed and
                // measured size; anchor 10, width 30 and measuredWidth 20 give x = -5 - 5 = -10.
                val center = -anchor / 2
                val placeable = view
                with(scope) { placeable.placeWithLayer(
                    center - (placeable.width - placeable.measuredWidth) / 2,
                    center - (placeable.height - placeable.measuredHeight) / 2,
                ) }
            }
            1 -> {
                val center = anchor / 2
                with(scope) { view.place(center, center, 0f) }
            }
            2 -> {
                val placeable = view
                val negCenter = -anchor
                with(scope) { placeable.place(0, negCenter, 0f) }
            }
            else -> {
                // Centres vertically in a span of anchor: anchor 100 and height 40 give y 30;
                // placeRelative mirrors x in right-to-left layouts.
                val measuredHeight = (anchor - view.height) / 2
                with(scope) { view.placeRelative(0, measuredHeight) }
            }
        }
    }
}
