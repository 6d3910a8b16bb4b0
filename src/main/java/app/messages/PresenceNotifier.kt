package app.messages

import app.analytics.event.Params
import app.flow.shared.SharedFlowHolder
import app.flow.shared.EventsInteractor
import auth.AuthStore
import chat.data.models.MessageDto
import chat2.MessageModel
import kitchen.base.KitchenContract
import kitchen.base.UnreadMessagesSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import scope.CoroutineDispatchers

/**
 * Listens for the support chat's new messages on the user's presence channel while started: each
 * message goes to [events] (the open chat screen adds it to its list) and the unread count is read
 * again.
 */
class PresenceNotifier(
    private val eventsInteractor: EventsInteractor,
    private val authStore: AuthStore,
    dispatchers: CoroutineDispatchers,
    private val unreadMessagesInteractor: UnreadMessagesSource,
) : KitchenContract {

    private val scope = CoroutineScope(dispatchers.io)
    private var currentPresence: Params? = null
    private var job: Job? = null

    private val messages = MutableSharedFlow<MessageModel>(extraBufferCapacity = 16)

    /** The chat messages received while started. */
    val events: SharedFlow<MessageModel> = messages.asSharedFlow()

    override fun start() {
        job = scope.launch {
            runCatching { unreadMessagesInteractor.loadUnreadCount() }
            // Without an API token nothing is subscribed, and stop() has nothing to unsubscribe.
            val apiToken = authStore.getApiToken() ?: return@launch
            // A stop() during the unread count (whose failure, cancellation too, is caught) ends
            // here, before a subscription that stop() could no longer see.
            ensureActive()
            currentPresence = Params(channel = "presence-$apiToken", event = EVENT_CHAT_MESSAGE)
            currentPresence?.let {
                val collector = MessageCollector(messages, unreadMessagesInteractor)
                eventsInteractor.subscribe(it.channel, it.event).collect { data ->
                    val message = runCatching { SharedFlowHolder.sharedFlow.decodeFromString(MessageDto.serializer(), data.toString()) }.getOrNull()
                    collector.handleMessage(message)
                }
            }
        }
    }

    override fun stop() {
        job?.cancel()
        job = null
        currentPresence?.let { eventsInteractor.unsubscribe(it.channel, it.event) }
    }

    private companion object {
        const val EVENT_CHAT_MESSAGE = "chat-message"
    }
}
