/*
 * Captures the screen item, rack and alpha so that invoking it draws the page strip.
 */
package app.events2

import androidx.compose.runtime.Composable
import app.dishes.models.DishScreenItem
import app.dishes.models.DishScreenRack

class DishesContentLambda(val state: DishScreenItem, val cart: DishScreenRack, val alpha: Float) {
    @Composable
    operator fun invoke() {
        drawPageStrip(state, cart, alpha)
    }
}
