/*
 * Keeps the profile in step with server-side changes while presence is active. start reads the API
 * token on the IO dispatcher, subscribes to profile-update events on a channel named from that
 * token, and reloads the profile for each event. stop cancels that collector and unsubscribes with
 * the channel and event saved in currentPresence.
 */
package app.storage

import app.analytics.event.Params
import app.flow.shared.EventsInteractor
import auth.AuthStore
import scope.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch
import presence.PresenceLifecycle

class PresenceController(
    dispatchers: CoroutineDispatchers,
    private val eventsInteractor: EventsInteractor,
    private val authStore: AuthStore,
    private val profileDataInteractor: profile.domain.ProfileDataInteractor,
) : PresenceLifecycle {

    /**
     * Written inside start's coroutine and read by stop, which does not reset it.
     */
    private var currentPresence: Params? = null
    private val scope = CoroutineScope(dispatchers.io)
    private var job: Job? = null

    override fun start() {
        job = scope.launch {
            // Without a token the coroutine ends without subscribing.
            val apiToken = authStore.getApiToken() ?: return@launch
            val channelName = "presence-$apiToken"
            currentPresence = Params(channel = channelName, event = EVENT_PROFILE_UPDATE )
            currentPresence?.let {
                eventsInteractor.subscribe(channel = it.channel, event = it.event)
                    .buffer()
                    .collect { profileDataInteractor.loadProfile() }
            }
        }
    }

    /**
     * Unsubscribes and cancels the collector job; the coroutine scope is not cancelled.
     */
    override fun stop() {
        job?.cancel()
        job = null
        currentPresence?.let {
            eventsInteractor.unsubscribe(it.channel, it.event)
        }
    }

    private companion object {
        private const val EVENT_PROFILE_UPDATE = "profile-update"
    }
}
