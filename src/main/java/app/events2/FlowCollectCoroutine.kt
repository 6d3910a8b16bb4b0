/*
 * Keeps a lazy list scrolled to one item whenever the scroll-in-progress flag changes. Each
 * emission scrolls listState to itemIndex, with that item's key plus scrollOffset as the offset.
 * The snapshot flow does not complete, so run suspends until its coroutine is cancelled.
 */
package app.events2

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListState
import app.navigation2.ComposeHelpers

class FlowCollectCoroutine(
    private val scrollState: ScrollableState,
    private val listState: LazyListState,
    private val itemIndex: Int,
    private val itemKeyProvider: ItemKeyProvider,
    private val scrollOffset: Int,
) { suspend fun run() {
    val scrollChange = androidx.compose.runtime.snapshotFlow { scrollState.isScrollInProgress }
    scrollChange.collect { tick ->
        listState.scrollToItem(itemIndex, itemKeyProvider.itemKey(itemIndex) + scrollOffset)
    }
}
}
