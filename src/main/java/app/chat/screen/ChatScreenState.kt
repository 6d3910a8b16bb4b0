/*
 * Holds chat screen state: a fixed list of new timed events and an optional paged event flow.
 */
package app.chat.screen

import androidx.paging.PagingData
import app.messages.TimedEvent
import kotlinx.coroutines.flow.Flow as EventSource
import kotlinx.collections.immutable.ImmutableList as ItemList

data class ChatScreenState(
    val newMessages: ItemList<TimedEvent>,
    val pagingList: EventSource<PagingData<TimedEvent>>?
)
