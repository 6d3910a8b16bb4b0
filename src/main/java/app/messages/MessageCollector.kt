package app.messages

import app.chat.data.toMessageModel
import chat.data.models.MessageDto
import chat2.MessageModel
import kitchen.base.UnreadMessagesSource
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Takes each chat message of the user's presence channel: a decoded message goes to [messages]
 * (the open chat screen adds it to its list), and the unread count is read again, also for a
 * payload that didn't decode (null).
 */
class MessageCollector(
    private val messages: MutableSharedFlow<MessageModel>,
    private val unreadMessagesInteractor: UnreadMessagesSource,
) {
    suspend fun handleMessage(message: MessageDto?) {
        if (message != null) messages.emit(message.toMessageModel())
        runCatching { unreadMessagesInteractor.loadUnreadCount() }
    }
}
