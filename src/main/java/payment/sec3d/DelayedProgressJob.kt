/*
 * Scrolls forward by the progress value truncated to an Int, skipping zero or negative values; for
 * example, 2.7 scrolls by 2.
 */
package payment.sec3d

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.State
import androidx.compose.foundation.ScrollState

suspend fun DelayedProgressJob(scrollState: ScrollState, progress: State<Number>) {
    if (progress.value.toInt() > 0) {
        scrollState.scrollBy(progress.value.toInt().toFloat())
    }
}
