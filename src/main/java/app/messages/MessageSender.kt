package app.messages

import messaging.MessagesRepository

/**
 * Sends chat texts that the app writes on the user's behalf (e.g. feedback summaries).
 */
class MessageSender(private val repository: MessagesRepository) {

    /** Sends [text] as a chat message. */
    suspend fun sendWhenReady(text: String) {
        repository.sendMessage(text = text)
    }
}
