package app.messages

import androidx.paging.PagingSource
import androidx.paging.PagingState
import badge.MessagesListBuilderUseCase
import badge.MessagesSourceUseCase
import kotlin.coroutines.cancellation.CancellationException

/**
 * The chat history for the chat screen's pager, newest first: the first page holds the newest
 * messages, each next page the messages older than the last one shown.
 */
class MessagesSource(
    private val repository: MessagesSourceUseCase,
    private val listBuilder: MessagesListBuilderUseCase,
) : PagingSource<String, TimedEvent>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, TimedEvent> {
        // A failed later page is an error for the pager, not the end of the history.
        val messages = try { repository.loadMessages(params.key) } catch (e: Exception) {
            if (e is CancellationException) throw e
            return LoadResult.Error(e)
        }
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
