package app.events2

import androidx.compose.foundation.lazy.LazyListState

/** The index of the list's first visible item: the page the pager strip stands on. */
fun LazyListState.currentIndex(): Int = firstVisibleItemIndex

/**
 * How far, as a fraction of its size (0 to 1), the first visible item has scrolled out while the
 * list is being scrolled: positive when scrolling forward, negative backward, 0 at rest.
 */
fun LazyListState.velocity(): Float {
    if (!isScrollInProgress) return 0f
    val size = layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: return 0f
    if (size <= 0) return 0f
    val fraction = firstVisibleItemScrollOffset.toFloat() / size
    return if (lastScrolledBackward) -fraction else fraction
}
