package app.chat.screen

import kotlinx.coroutines.flow.Flow as EventSource
import items.ItemList

/**
 * pagingList may be null, while newMessages must always be present.
 */
data class ChatScreenState(
    val newMessages: ItemList,
    val pagingList: EventSource<ItemList>?
)
