package badge

import app.messages.TimedEvent
import chat2.MessageModel

/**
 * Turns a new chat message into the list items to show for it (date and author headers, then
 * the message itself) and records it as the newest stored message.
 */
interface MessagesListBuilderUseCase {
    fun buildMessageList(item: MessageModel): ArrayList<TimedEvent>

    /**
     * The list items of a page of the history ([messages] newest first), newest first, without
     * recording them.
     */
    fun buildPage(messages: List<MessageModel>): List<TimedEvent>
}
