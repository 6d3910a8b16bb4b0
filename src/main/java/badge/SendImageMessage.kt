/*
 * Sends one image message. Its display items are shown at once with SENDING status, and the image
 * is encoded to Base64 and uploaded. On a reply, the image item is swapped for one that links to
 * the returned image URL. The item ends as SENDED or ERROR, and true or false goes to the
 * collector.
 */
package badge

import android.net.Uri
import app.messages.DatedEvent
import app.messages.ImageMessage
import app.messages.MessageStatus
import app.messages.TimedEvent
import chat2.MessageModel
import kotlinx.coroutines.flow.FlowCollector

class SendImageMessage(sender: MessageSender, imageUri : Uri) {

    private val imageUri : Uri = imageUri
    private val sender = sender
    suspend operator fun invoke(downstream: FlowCollector<Boolean>) {
        var message = sender.createMessage(isImage = true)
        val subMessages: ArrayList<TimedEvent> = sender.listBuilder.buildMessageList(message)
        // The first DatedEvent among the new items is the one whose tracker carries the send
        // status.
        val locationLiveData = subMessages.filterIsInstance<DatedEvent>().firstOrNull()
        locationLiveData?.let { sender.updateMessageStatus(it.tracker, MessageStatus.SENDING) }
        // The flow gets a new list rather than a mutated one, so StateFlow sees a different value
        // and emits it.
        val currentMessages: MutableList<TimedEvent> = sender.messagesFlow.value.toMutableList()
        currentMessages.addAll(subMessages)
        sender.messagesFlow.value = currentMessages
        try {
            val base64 = sender.imageProcessing.encodeToBase64(imageUri)
            val data: MessageModel? =
                sender.repository.sendMessage(imageBase64 = base64)
            if (data != null) {
                sender.messagesStore.items.add(0, message)

                // Replace the pending image item with one pointing to the uploaded image
                if (locationLiveData !=null) {
                    val list: MutableList<TimedEvent> = sender.messagesFlow.value.toMutableList()
                    // If the item is no longer in the list, index is -1, removeAt throws and the
                    // catch marks the send as ERROR.
                    val index = list.indexOf(locationLiveData)
                    list.removeAt(index)
                    list.add(index, (locationLiveData as ImageMessage).copyWithLink(data.imageUrl))
                    sender.messagesFlow.value = list
                }
            }
            // A null reply still counts as success: the status becomes SENDED and true is emitted,
            // only without caching or relinking.
            if (locationLiveData !=null) {
                sender.updateMessageStatus(locationLiveData.tracker, MessageStatus.SENDED)
            }
            downstream.emit(true)
        } catch (err: Throwable) {
            if (locationLiveData != null) {
                sender.updateMessageStatus(locationLiveData.tracker, MessageStatus.ERROR)
            }
            downstream.emit(false)
        }
    }
}
