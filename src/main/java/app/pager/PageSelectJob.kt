/*
 * Selects a page as a suspend lambda. It marks scrollInProgress, reports the page and whether it
 * is the last item to onPageChange, then scrolls the LazyListState to it at scrollOffset, animated
 * or immediate. run only ever sets scrollInProgress to true.
 */
package app.pager

import androidx.compose.runtime.MutableState
import feedback.ui.model.ScrollParams
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PageSelectJob(
    private val onPageChange: Function2<LazyListState, ScrollParams, Unit>,
    private val pagerState: LazyListState,
    private val page: Int,
    private val animate: Boolean,
    private val scrollOffset: Int,
    private val scrollInProgress: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /** For the Java launchers, which pass their own continuation; the job doesn't keep it. */
    constructor(
        onPageChange: Function2<LazyListState, ScrollParams, Unit>,
        pagerState: LazyListState,
        page: Int,
        animate: Boolean,
        scrollOffset: Int,
        scrollInProgress: MutableState<Boolean>,
        continuation: Continuation<*>?,
    ) : this(onPageChange, pagerState, page, animate, scrollOffset, scrollInProgress)

    /**
     * The scope is ignored, and all the work happens in run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        scrollInProgress.value = true
        val params = ScrollParams(
            page = page,
            isLastPage = page == pagerState.layoutInfo.totalItemsCount - 1
        )
        // The callback runs before the scroll starts, so it sees the target page while the list
        // still shows the old one.
        onPageChange.invoke(pagerState, params)
        if (animate) {
            pagerState.animateScrollToItem(page, scrollOffset)
        } else {
            // Jump to the page without animation
            pagerState.scrollToItem(
                    page,
                    scrollOffset,
            )
        }
    }
}
