package app.messages

import app.chat.data.UnreadCountRemoteSource
import kitchen.base.UnreadMessagesSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The support chat's unread-messages count: loaded from [source], cleared once the user has read
 * the chat.
 */
class UnreadMessagesInteractor(private val source: UnreadCountRemoteSource) : UnreadMessagesSource {

    private val count = MutableStateFlow<Int?>(null)

    override val unreadCount: StateFlow<Int?> = count.asStateFlow()

    override suspend fun loadUnreadCount() {
        count.value = source.fetchUnreadCount()
    }

    /** Every message has been read: the count drops to 0. */
    fun clear() {
        count.value = 0
    }
}
