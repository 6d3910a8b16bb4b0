package app.counter

import androidx.compose.ui.unit.DpSize
import app.counter.FitState as n_2

/**
 * The sizes are part of equals and hashCode, so both change once a size is recorded.
 */
private data class ValuableContentComputer(
    val byHorizontal: n_2,
    val byVertical: n_2,
    var containerSize: DpSize? = null,
    var valuableSize: DpSize? = null
)
