/*
 * Holds alpha, the dishes and the expanded flag so that invoking it draws the gradient background.
 */
package app.events2

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList as ItemList
import app.dishes.models.MetaImage

class SectionHeaderContent(val alpha: Float, val dishes: ItemList<MetaImage>, val expanded: Boolean) {
    @Composable
    operator fun invoke() {
        drawGradientBackground(alpha, dishes, expanded)
    }
}
