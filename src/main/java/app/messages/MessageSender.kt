package app.messages

import kotlinx.coroutines.flow.MutableSharedFlow
import messaging.MessagesRepository

/**
 * Sends chat texts that the app writes on the user's behalf (e.g. feedback summaries).
 */
class MessageSender(private val repository: MessagesRepository) {

    /**
     * The open chat screen's queue (it installs a fresh one each time it opens): a text emitted
     * into it is sent by the chat screen, which shows it in its list.
     */
    var pendingQueue: MutableSharedFlow<String?> = MutableSharedFlow()

    /** Sends [text] as a chat message, through the chat screen while it is open. */
    suspend fun sendWhenReady(text: String) {
        val queue = synchronized(this) { pendingQueue }
        if (queue.subscriptionCount.value > 0) queue.emit(text) else repository.sendMessage(text = text)
    }
}
