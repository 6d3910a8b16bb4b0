/*
 * Attaches a layout callback that stores a composable's measured size, converted to dp, into a
 * shared ValuableContentComputer. With MODE_CONTAINER the size goes to containerSize, and any
 * other mode writes valuableSize. The first positioning fills the field, and later positionings
 * leave it as it is, so resizes after that are not tracked.
 */
package app.counter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize

/** Используем отдельный класс для вычисления размера элементов пользовательского интерфейса */

private class ComposedSizeModifier(
    private val computer: ValuableContentComputer,
    private val mode: Int
) {
    companion object {
        const val MODE_CONTAINER = 0
    }

    @Composable
    fun compose(modifier: Modifier): Modifier {
        // Density is read here during composition because the positioning callback runs outside
        // composition and cannot read composition locals.
        val density = LocalDensity.current
        return when (mode) {
            MODE_CONTAINER -> modifier.onGloballyPositioned { coords ->
                // Size is recorded only once
                if (computer.containerSize == null) {
                    // The null check is repeated under the lock on computer so two callbacks
                    // racing past the outer check cannot both write, while the outer check skips
                    // locking once a size exists.
                    synchronized(computer) {
                        if (computer.containerSize == null) {
                            computer.containerSize = DpSize(
                                with(density) { coords.size.width.toDp() },
                                with(density) { coords.size.height.toDp() }
                            )
                        }
                    }
                }

            }

            else -> modifier.onGloballyPositioned { coords ->
                // Size is recorded only once
                if (computer.valuableSize == null) {
                    synchronized(computer) {
                        if (computer.valuableSize == null) {
                            computer.valuableSize = DpSize(
                                with(density) { coords.size.width.toDp() },
                                with(density) { coords.size.height.toDp() }
                            )
                        }
                    }
                }
            }
        }
    }
}
