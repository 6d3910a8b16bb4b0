package tips

import cachesync.LayoutState
import cachesync.LayoutStateImpl
import dispatch.DelayHelper
import app.nav.c1_2
import app.functions.s2_2

class ScrollToTipCoroutine(
    val scrollState: s2_2,
    val layoutState: LayoutState,
) {
    suspend operator fun invoke() {
        // Waits 100 ms so the layout value is read after that delay rather than immediately.
        DelayHelper.delay(100L)
        val bottomPadding: Int = (layoutState as LayoutStateImpl).intValue()
        // For example, a padding of 300 with h() at 120 gives 180. The result is negative when h()
        // exceeds the padding.
        val distance = bottomPadding - scrollState.h()
        com.bumptech.glide.d_2.T(scrollState, distance, c1_2(null, 7))
    }
}
