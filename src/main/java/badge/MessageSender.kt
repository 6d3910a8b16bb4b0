/*
 * Holds the repository, image encoder, list builder, message cache and a flow of displayed chat
 * events that the send classes read and update. It also has helpers to set an item's send status
 * and to build a new outgoing message.
 */
package badge

import app.chat.data.MessagesRemoteDataSource
import app.chat.data.TaskCollection
import app.media.UriImageEncoder
import app.messages.MessageStatus
import app.messages.TimedEvent
import chat2.MessageModel
import app.media.ImageProcessing
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import messaging.MessagesRepository

class MessageSender (repository :MessagesRemoteDataSource,imageProcessing: UriImageEncoder , listBuilder: MessagesListBuilderUseCase,messagesStore : TaskCollection) : SendMessageUseCase {
    val repository: MessagesRepository = repository
    val imageProcessing: ImageProcessing = imageProcessing
    val listBuilder = listBuilder
    val messagesStore = messagesStore


    val messagesFlow = MutableStateFlow<List<TimedEvent>>(listOf())

    fun updateMessageStatus(locationLiveData: StateFlow<*>?, status: MessageStatus) {
        // Only a mutable flow is written; a null or read-only tracker is left unchanged.
        if (locationLiveData is MutableStateFlow<*>)
            @Suppress("UNCHECKED_CAST")
            (locationLiveData as MutableStateFlow<MessageStatus?>).value = status
    }
        /**
         * The message has a null id, author type "user" and the current time, so the list builder
         * never marks it as an admin message.
         */
        fun createMessage(text: String = "", isImage: Boolean = false): MessageModel =
            MessageModel(null, "user", text, Date(), "", "").apply { this.isImage = isImage }
}
