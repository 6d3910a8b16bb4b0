/*
 * Sends one text message the same way as the image flow. The message's display items are added to
 * the shared flow with SENDING status, then the text goes to the repository. The item ends as
 * SENDED or ERROR, with true or false emitted to the collector.
 */
package badge

import app.messages.DatedEvent
import app.messages.MessageStatus
import app.messages.TimedEvent
import chat2.MessageModel
import kotlinx.coroutines.flow.FlowCollector

class SendTextMessage(textMessage :String,sender: MessageSender){

    private var text = textMessage
    private val sender = sender

    suspend operator fun invoke(downstream: FlowCollector<Boolean>) {
        // Empty text sends nothing and emits nothing, so the collector receives no value.
        if (text.isEmpty()) return
        var message = sender.createMessage(text)
        val subMessages: java.util.ArrayList<TimedEvent> =
            sender.listBuilder.buildMessageList(message)
        val locationLiveData = subMessages.filterIsInstance<DatedEvent>().firstOrNull()
        locationLiveData?.let { sender.updateMessageStatus(it.tracker, MessageStatus.SENDING) }
        val currentMessages: MutableList<TimedEvent> = sender.messagesFlow.value.toMutableList()
        currentMessages.addAll(subMessages)
        sender.messagesFlow.value = currentMessages
        try {
            val data: MessageModel? = sender.repository.sendMessage(text)
            // Only a non-null reply adds the message to the cache; a null reply still reports
            // success.
            if (data != null) {
                sender.messagesStore.items.add(0, message)
            }
            locationLiveData?.let { sender.updateMessageStatus(it.tracker, MessageStatus.SENDED) }

            downstream.emit(true)
        } catch (err: Throwable) {
            if (locationLiveData != null) {
                sender.updateMessageStatus(locationLiveData.tracker, MessageStatus.ERROR)
            }
            downstream.emit(false)
        }
    }
}
