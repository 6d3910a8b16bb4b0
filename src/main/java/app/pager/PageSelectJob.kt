package app.pager

import androidx.compose.runtime.MutableState as d1_2
import feedback.ui.model.ScrollParams
import androidx.compose.foundation.MutatePriority as v1_2
import app.tasks.d0_2
import app.tasks.g0_2
import app.tasks.x_2

class PageSelectJob(
    private val onPageChange: Function2<g0_2, ScrollParams, Unit>,
    private val pagerState: g0_2,
    private val page: Int,
    private val animate: Boolean,
    private val scrollOffset: Int,
    private val scrollInProgress: d1_2<Boolean>,
) {
    suspend fun run() {
        // Set before the callback and the scroll so observers already see a scroll in progress.
        scrollInProgress.value = true
        val params = ScrollParams(
            page = page,
            isLastPage = page == (pagerState.k() as x_2).j - 1
        )
        // The callback gets the params before any scrolling starts.
        onPageChange.invoke(pagerState, params)
        if (animate) {
            pagerState.g(page, scrollOffset)
        } else {
            // Jump to the page without animation
            pagerState.e(
                v1_2.Default,
                d0_2(
                    pagerState,
                    page,
                    scrollOffset,
                    null
                )
            )
        }
    }
}
