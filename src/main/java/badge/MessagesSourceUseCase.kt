package badge

import chat2.MessageModel

/**
 * Loads chat history page by page. [MessagesLoader] is the implementation.
 */
interface MessagesSourceUseCase {
    /**
     * A null [messageId] loads the first (newest) page; otherwise the page next to that message.
     */
    suspend fun loadMessages(messageId: String?): List<MessageModel>
}
