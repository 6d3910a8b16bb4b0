/*
 * Scrolls the first list once, then loops scrolling the second and, 15 ms later, the first by the
 * same amplitude until cancelled.
 */
package animation

import androidx.compose.foundation.gestures.scrollBy
import kotlinx.coroutines.delay
import androidx.compose.foundation.lazy.LazyListState

private suspend fun pulseLoop(
    first: LazyListState,
    amplitude: Float,
    second: LazyListState,
) {
    first.scrollBy(amplitude)
    while (true) {
        second.scrollBy(amplitude)
        delay(15)
        first.scrollBy(amplitude)
    }
}
