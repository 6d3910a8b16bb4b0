package app.chat

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import badge.MessageSender
import badge.MessagesListBuilder
import messaging.SendFileMessage
import badge.SendTextMessage
import chat2.MessageModel
import ordering.ItemComparator
import reducers.StateReducer
import app.profile3.ProfileUtils

/**
 * Collector shared by the chat jobs. [value] selects what an emitted value is: 0 the message list,
 * 1 a shared uri, 2 a message to add to the list, any other a text to send.
 */
class ChatEventCollector(
    val chatViewModel: ChatViewModel,
    val value: Int,
) : FlowCollector<Any?> {
    /**
     * The parameter value is the emitted item, while this.value is the mode.
     */
    override suspend fun emit(value: Any?) {
        when (this.value) {
            0 -> {
                val list = value as List<*>?
                chatViewModel.updateState(StateReducer(15, list))
            }
            1 -> handleUri(value as Uri?)
            2 -> {
                val msgs = value as MessageModel?
                if (msgs != null) {
                    val sender = chatViewModel.addMessageUseCase as MessageSender
                    val messagesFlow = sender.messagesFlow
                    // The current list is copied, new messages are appended, and everything is
                    // sorted with ItemComparator(29), so old and new items end in one order.
                    val mapped = messagesFlow.value.toMutableList()
                    mapped.addAll((sender.listBuilder as MessagesListBuilder).buildMessageList(msgs))
                    val sorted = mapped.sortedWith(ItemComparator(29))
                    mapped.clear()
                    mapped.addAll(sorted)
                    // The flow receives the re-sorted copy.
                    messagesFlow.value = mapped
                }
            }
            else -> sendText(value as String?)
        }
    }

    suspend fun handleUri(uri: Uri?) {
        if (uri == null) return
        val context = chatViewModel.context
        // Images are recognised by extension or by "image" in the uri, videos likewise.
        if (ProfileUtils.hasExtension(uri, context, "jpg", "jpeg", "png", "gif", "webp") || uri.toString().contains("image")) {
            // Sending the image runs on Dispatchers.IO.
            withContext(Dispatchers.IO, SendMediaJob(chatViewModel, uri))
            return
        }
        if (ProfileUtils.hasExtension(uri, chatViewModel.context, "mpg", "mpeg", "mp4", "ogg", "avi", "mov") || uri.toString().contains("video")) {
            flow(SendFileMessage()).collect()
        }
    }

    /**
     * The shared uri's send, as the frame `CancelSuspendState.java` re-enters it (the compiled
     * reading named it cancel): the same as [handleUri].
     */
    suspend fun cancel(uri: Uri?) = handleUri(uri)

    /**
     * The text's send, as the frame `SubmitSuspendState.java` re-enters it: the same as [sendText].
     */
    suspend fun submit(text: String?) = sendText(text)

    suspend fun sendText(text: String?) {
        // A null text is ignored.
        if (text == null) return
        flow<Boolean> { SendTextMessage(text, chatViewModel.addMessageUseCase as MessageSender)(this) }.collect()
    }
}
