/*
 * Exposes Pusher presence events as flows, one unlimited channel per channel-and-event pair kept
 * in a map; the lazily created Pusher client connects when subscribe finds the map empty and
 * disconnects once unsubscribe empties it. Both methods are synchronized on this instance, which
 * guards the map.
 */
package pusher

import app.flow.shared.EventsInteractor
import app.serialization.NetworkPrefs
import auth.AuthStore
import com.pusher.client.connection.ConnectionState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class PusherPresenceClient(
    private val authStore: AuthStore,
    urlInteractor: NetworkPrefs
) : EventsInteractor {

    /**
     * Lazy, so the preferences are read and the client built only on the first subscribe or
     * unsubscribe.
     */
    private val baseUrl = lazy { urlInteractor.baseUrl }
    private val pusher = lazy { PusherProvider.get(baseUrl.value, urlInteractor.pusherKey, authStore, urlInteractor.pusherUrl) }

    // Keyed by channel + event
    private val subscriptions = mutableMapOf<String, Channel<Any>>()

    @Synchronized
    override fun subscribe(channel: String, event: String): Flow<Any> {
        if (subscriptions.isEmpty()) {
            pusher.value.connect(ReconnectingConnectionListener(pusher.value), ConnectionState.ALL)
        }
        // A repeat subscription returns another flow over the same channel, so concurrent
        // collectors split its events instead of each receiving all of them.
        return if (subscriptions.containsKey(channel + event)) {
            subscriptions[channel + event]!!.receiveAsFlow()
        } else {
            // Unlimited, so an event that arrives while the collector is busy waits for it
            // instead of being lost or blocking Pusher's event thread.
            val channelFlow = Channel<Any>(Channel.UNLIMITED)
            pusher.value.subscribePresence(
                channel, PusherPresenceListener(channelFlow), event
            )
            subscriptions[channel + event] = channelFlow
            channelFlow.receiveAsFlow()
        }
    }

    @Synchronized
    override fun unsubscribe(channel: String, event: String) {
        val item = subscriptions.remove(channel + event)
        // Cancelling the channel ends any flow being collected from it.
        item?.cancel(null)

        pusher.value.unsubscribe(channel)
        if (subscriptions.isEmpty()) {
            pusher.value.disconnect()
        }
    }
}
