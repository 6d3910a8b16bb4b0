/*
 * Holds horizontal and vertical FitState plus container and content sizes, null until recorded.
 */
package app.counter

import androidx.compose.ui.unit.DpSize

private data class ValuableContentComputer(
    val byHorizontal: FitState,
    val byVertical: FitState,
    var containerSize: DpSize? = null,
    var valuableSize: DpSize? = null
)
