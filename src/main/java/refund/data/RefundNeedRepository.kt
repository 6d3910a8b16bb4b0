package refund.data

import app.analytics.event.Params
import app.flow.shared.EventsInteractor
import auth.AuthStore
import callbacks.Listener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import refund.data.models.RefundNeedDto
import refundneed.RefundNeedInteractor
import refundneed.RefundState
import scope.CoroutineDispatchers

/**
 * The refund component's app-wide listener: while started it follows the user's presence channel,
 * and a change request the kitchen opens for an order raises the refund need for that order.
 */
class RefundNeedRepository(
    dispatchers: CoroutineDispatchers,
    private val eventsInteractor: EventsInteractor,
    private val authStore: AuthStore,
    private val refundNeedInteractor: RefundNeedInteractor,
) : Listener {

    private val scope = CoroutineScope(dispatchers.io)
    private var currentPresence: Params? = null
    private var job: Job? = null

    override fun start() {
        job = scope.launch {
            // Without an API token nothing is subscribed, and stop() has nothing to unsubscribe.
            val apiToken = authStore.getApiToken() ?: return@launch
            currentPresence = Params(channel = "presence-$apiToken", event = EVENT_CHANGE_REQUEST)
            currentPresence?.let {
                eventsInteractor.subscribe(it.channel, it.event).collect { data ->
                    // The event's data is a RefundNeedDto ({"orderId": ...}); other payloads are skipped.
                    val orderId = runCatching { Json.decodeFromString(RefundNeedDto.serializer(), data.toString()).orderId }.getOrNull()
                    if (orderId != null) refundNeedInteractor.state.value = RefundState(true, orderId)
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
        const val EVENT_CHANGE_REQUEST = "change-request"
    }
}
