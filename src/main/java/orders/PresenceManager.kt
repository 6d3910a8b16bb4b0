/*
 * Turns order-changed events on the user's presence channel into a stream of Unit signals. start
 * launches a coroutine on the io dispatcher that reads the API token, records the channel and
 * event in currentPresence, and relays distinct updates from eventsInteractor into eventFlow. stop
 * cancels that coroutine and unsubscribes using the recorded channel, so it only unsubscribes once
 * start has recorded one.
 */
package orders

import auth.AuthStore
import app.analytics.event.Params
import app.contract.ScreenContract
import scope.CoroutineDispatchers
import app.flow.shared.EventsInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal class PresenceManager(
    dispatchers: CoroutineDispatchers,
    private val eventsInteractor: EventsInteractor,
    private val authStore: AuthStore,
) : ScreenContract {

    private val scope = CoroutineScope(dispatchers.io)
    @Volatile
    private var currentPresence: Params? = null
    @Volatile
    private var job: Job? = null

    /**
     * replay = 1 gives late collectors the last signal, and DROP_OLDEST keeps emit from ever
     * suspending when the buffer is full.
     */
    private val eventFlow = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** One Unit for each change of the user's orders, read by the order screens. */
    val eventChannel: SharedFlow<Unit> = eventFlow.asSharedFlow()

    // Subscribes to order changes on the user's presence channel.
    override fun start() {
        job = scope.launch {
            // Without a token nothing is subscribed and no presence is recorded, so stop only
            // cancels the job.
            val token = authStore.getApiToken() ?: return@launch
            // For example, the token abc gives the channel presence-abc.
            val channelName = "presence-$token"

            currentPresence = Params(channel = channelName, event = "order-changed")

            currentPresence?.let { presence ->
                eventsInteractor.subscribe(presence.channel, presence.event).distinctUntilChanged()
                    .collect {
                        eventFlow.emit(Unit)
                    }
            }
        }
    }

    override fun stop() {
        // Cancelling ends the collect loop; the unsubscribe below then reuses the channel and
        // event that start recorded.
        job?.cancel()
        currentPresence?.let { presence ->
            eventsInteractor.unsubscribe(presence.channel, presence.event)
        }
    }
}
