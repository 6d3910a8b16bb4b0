/*
 * Waits 200 ms, then animates the scroll state forward by 1000 pixels over one second, but only if
 * autoScroll is true at that moment.
 */
package app.chat2

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

internal suspend fun DelayedScrollEffect(
    scrollState: ScrollableState,
    autoScroll: State<Boolean>,
) {
    delay(200)
    if (autoScroll.value) {
        scrollState.animateScrollBy(
            1000f,
            tween(durationMillis = 1000),
        )
    }
}
