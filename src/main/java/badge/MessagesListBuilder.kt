/*
 * Turns chat messages into a display list of timed events: a date divider when the day changes, an
 * author header when the sender changes, then a text or image item with its formatted time.
 * buildMessageList appends one new message, judged against the newest cached message, and puts it
 * at the front of the cache. buildPage converts a whole newest-first page.
 */
package badge

import app.chat.data.TaskCollection
import app.messages.FlaggedTextItem
import app.messages.ImageMessage
import app.messages.Sender
import app.messages.TextItem
import app.messages.TextMessage
import app.messages.TimedEvent
import chat2.MessageModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MessagesListBuilder(messagesStore: TaskCollection): MessagesListBuilderUseCase {

    private val messagesStore: TaskCollection = messagesStore

    private val adminId = "admin"

    /**
     * Used for any message whose admin is null or has an empty name.
     */
    private var defaultSender = Sender("Я", "0")

    /**
     * The day label has only day and month, so the same date in different years gives no divider.
     */
    private val dateFormat = SimpleDateFormat("dd MMMM", Locale("RU"))

    private val timeFormat = SimpleDateFormat("HH:mm", Locale("RU"))


    /**
     * The current first cached item is taken as the previous message, and the new one is then
     * inserted at index 0, so the cache stays newest first.
     */
    override fun buildMessageList(item: MessageModel): ArrayList<TimedEvent> {
        val result = ArrayList<TimedEvent>()

        val firstMessage = messagesStore.items.firstOrNull()

        appendMessage(result, item, firstMessage)

        messagesStore.items.add(0, item)

        return result
    }

    override fun buildPage(messages: List<MessageModel>): List<TimedEvent> {
        val result = ArrayList<TimedEvent>()
        // Each message is judged against the one before it, from the oldest on.
        val chronological = messages.asReversed()
        chronological.forEachIndexed { index, message -> appendMessage(result, message, chronological.getOrNull(index - 1)) }
        // Reversing back gives newest-first order, so within one message the order becomes message
        // item, author header, date divider.
        return result.asReversed()
    }

    private fun appendMessage(result: ArrayList<TimedEvent>, message: MessageModel , previous: MessageModel?) {

        if (previous == null) {
            // The first message always gets a date header and an author header, each timed one
            // millisecond before the message.
            result.add( TextItem( text = dateFormat.format(message.createdAt), time = message.createdAt.time -1))
            result.add( FlaggedTextItem( text = senderFor(message).name, time = message.createdAt.time -1, admin = message.authorType == adminId))
        } else {
            val lastMessageDate = previous.createdAt
            val newMessageDate = message.createdAt

            // Senders are compared with equals; two messages with no admin name both map to the
            // same defaultSender instance, so they count as the same sender.
            if (senderFor(previous) != senderFor(message)) {
                val divider = dateSeparatorFor(lastMessageDate, newMessageDate)
                divider?.let { result.add(it) }
                val newDay = divider != null
                // The author header is skipped only for the same admin on the same day
                val msgAdmin = previous.admin == message.admin && !newDay
                if (!msgAdmin) result.add( FlaggedTextItem(senderFor(message).name,
                    newMessageDate.time -1,
                    message.authorType == adminId))
            } else {
                // For the same sender there is no author header, only a divider if the day
                // changed.
                val divider = dateSeparatorFor(lastMessageDate, newMessageDate)
                divider?.let { result.add(it) }
            }
        }

        // A message shows as an image if it has an uploaded URL or was created as an image before
        // upload.
        val image = message.imageUrl.isNotEmpty()

        val text = timeFormat.format(message.createdAt)
        // The same admin test sets the header flag above.
        val isMyMsg = message.authorType == adminId
        val sender = senderFor(message)
        if(image || message.isImage) result.add(ImageMessage(message.id, message.imageUrl, isMyMsg, text, sender, message.createdAt))
        else result.add(TextMessage(message.id, message.body, isMyMsg, text, sender, message.createdAt))

    }

    private fun dateSeparatorFor(lastMessageDate: Date?, newMessageDate: Date): TextItem? {
        // A divider is dated at the new message. For messages on the 5th and the 6th of a month,
        // the labels differ and a divider is returned. A null previous date gives no divider.
        return if (lastMessageDate != null && dateFormat.format(lastMessageDate) != dateFormat.format(newMessageDate)) return TextItem(dateFormat.format(newMessageDate), newMessageDate.time-1) else null
    }

    private fun senderFor(message: MessageModel): Sender {
        val admin = message.admin

        // A null admin, or one with a null or empty name, gives defaultSender; otherwise a new
        // Sender is built from the admin's name and avatar URL.
        if (admin == null || admin.name.isNullOrEmpty()) return defaultSender

        return Sender(admin.name, admin.avatarURL)
    }

}
