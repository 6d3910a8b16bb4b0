package app.messages

import androidx.paging.PagingSource
import androidx.paging.PagingState
import badge.MessagesListBuilderUseCase
import badge.MessagesSourceUseCase

/**
 * The chat history for the chat screen's pager, newest first: the first page holds the newest
 * messages, each next page the messages older than the last one shown.
 */
class MessagesSource(
    private val repository: MessagesSourceUseCase,
    private val listBuilder: MessagesListBuilderUseCase,
) : PagingSource<String, TimedEvent>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, TimedEvent> {
        val messages = repository.loadMessages(params.key)
        // The oldest message of the page anchors the next one; an empty page ends the history.
        return LoadResult.Page(
            data = listBuilder.buildPage(messages),
            prevKey = null,
            nextKey = messages.lastOrNull()?.id,
        )
    }

    // A refresh starts again from the newest messages.
    override fun getRefreshKey(state: PagingState<String, TimedEvent>): String? = null
}
