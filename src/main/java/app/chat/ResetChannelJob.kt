package app.chat

import app.messages.MessageSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/** Installs a fresh pending queue and sends every text that is emitted into it. */
class ResetChannelJob(
    val chatViewModel: ChatViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val messageCollectorState = chatViewModel.innerMessageInterceptor as MessageSender
        // The queue is replaced and read back under the state's lock, so this job collects the
        // instance it installed.
        val queue = synchronized(messageCollectorState) {
            messageCollectorState.pendingQueue = MutableSharedFlow()
            messageCollectorState.pendingQueue
        }
        // Mode 3 sends each emitted text. Null texts are ignored.
        queue.collect(ChatEventCollector(chatViewModel, 3))
    }
}
