package app.chat

import app.messages.PresenceNotifier
import kotlinx.coroutines.CoroutineScope

/** Adds every received message to the sender's message list. */
class ObserveStateJob(
    val chatViewModel: ChatViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Mode 2 appends each event's messages and re-sorts the list. Null events are skipped.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (chatViewModel.chatMessagesReceiver as PresenceNotifier).events.collect(ChatEventCollector(chatViewModel, 2))
    }
}
