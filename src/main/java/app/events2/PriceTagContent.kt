/*
 * Holds alpha and an optional tint so that invoking it draws the header.
 */
package app.events2

import androidx.compose.runtime.Composable

class PriceTagContent(val alpha: Float, val tint: Float?) {
    @Composable
    operator fun invoke() {
        drawHeader(alpha, tint)
    }
}
