/*
 * Scrolls the list to every scrollTarget item in order at offset zero; if several are flagged, the
 * last one wins.
 */
package app.chat.ui

import chatlist.ChatElement
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState

suspend fun ChatItemCollector(listState: LazyListState, itemsState: MutableState<List<ChatElement>>) {
    var i = 0
    for (chatElement in itemsState.value) {
        if (chatElement.scrollTarget) {
            listState.scrollToItem(i, 0)
        }
        i++
    }
}
