/*
 * Listens for force-basket-update events on a presence channel keyed by the user's API token and
 * forces a basket refresh for each event. start launches the subscription on the default
 * dispatcher; stop cancels it and unsubscribes if a channel was set.
 */
package presence

import app.analytics.event.Params
import app.flow.shared.EventsInteractor
import auth.AuthStore
import scope.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import loyalty.Tracker

class PresenceTracker(
    private val authStore: AuthStore,
    private val forceBasketUpdater: ForceBasketUpdater,
    private val eventsInteractor: EventsInteractor,
    dispatchers: CoroutineDispatchers
) : Tracker {

    private var presenceData: Params? = null
    private val scope: CoroutineScope = CoroutineScope(dispatchers.default)
    private var job: Job? = null

    /**
     * Nothing subscribes without an API token; presenceData then stays null and stop() only
     * cancels the launched job.
     */
    override fun start() {
        job = scope.launch {
            var token = authStore.getApiToken()

            if (token == null) {
                return@launch
            }
            // The channel is "presence-" followed by the token, so token abc gives presence-abc.
            presenceData = Params("presence-$token", "force-basket-update")
            val params = presenceData ?: return@launch
            eventsInteractor.subscribe(params.channel, params.event)
                .collect {
                    // Each emitted event triggers one forced basket update, and its content is
                    // ignored.
                    forceBasketUpdater.forceUpdateBasket()
                }
        }
    }

    override fun stop() {
        job?.cancel()
        job = null
        presenceData?.also {
            eventsInteractor.unsubscribe(it.channel, it.event)
        }
    }
}
