package tips

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.ScrollState

class ScrollToTipCoroutine(
    val scrollState: ScrollState,
    val layoutState: MutableIntState,
) {
    suspend operator fun invoke() {
        // Waits 100 ms so the layout value is read after that delay rather than immediately.
        delay(100L)
        val bottomPadding: Int = layoutState.intValue
        // For example, a padding of 300 with a scroll value of 120 gives 180. The result is negative
        // when the scroll value exceeds the padding.
        val distance = bottomPadding - scrollState.value
        scrollState.animateScrollBy(distance.toFloat(), SpringSpec())
    }
}
