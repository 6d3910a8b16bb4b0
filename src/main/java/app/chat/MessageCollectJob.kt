package app.chat

import kotlinx.coroutines.CoroutineScope
import badge.MessageSender

/** Passes every change of the sender's message list on to the view model's state. */
class MessageCollectJob(
    val chatViewModel: ChatViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each emitted list reaches the state through mode 0 as StateReducer(15, list).
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (chatViewModel.addMessageUseCase as MessageSender).messagesFlow.collect(ChatEventCollector(chatViewModel, 0))
    }
}
