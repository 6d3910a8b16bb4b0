package messaging

import chat2.MessageModel

/**
 * Chat API: sends a text or a Base64 image, and fetches history pages.
 */
interface MessagesRepository {
    /**
     * Sends [text] or [imageBase64]; returns the stored message, or null when the response holds none.
     */
    suspend fun sendMessage(text: String? = null, imageBase64: String? = null): MessageModel?

    /**
     * Fetches up to [limit] messages next to [messageId], or the newest ones when it is null.
     */
    suspend fun fetchMessages(limit: Int, messageId: String?): List<MessageModel>?
}
