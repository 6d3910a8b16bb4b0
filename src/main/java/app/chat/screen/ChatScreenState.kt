package app.chat.screen

import kotlinx.coroutines.flow.Flow as EventSource
import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * pagingList may be null, while newMessages must always be present.
 */
data class ChatScreenState(
    val newMessages: ItemList,
    val pagingList: EventSource<ItemList>?
)
