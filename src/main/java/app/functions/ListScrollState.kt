package app.functions

import androidx.compose.foundation.lazy.LazyListState

/** A list's scroll position counted in items, over the list's [LazyListState]. */
class ListScrollState(private val listState: LazyListState) {

    /** The index of the first visible item. */
    fun currentPosition(): Int = listState.firstVisibleItemIndex

    /** Scrolls by [count] items from the current position (back when negative, down to item 0). */
    suspend fun scrollByItems(count: Int) {
        listState.animateScrollToItem((currentPosition() + count).coerceAtLeast(0))
    }
}
