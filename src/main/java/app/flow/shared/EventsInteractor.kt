package app.flow.shared

import kotlinx.coroutines.flow.Flow

/**
 * Real-time server events: subscribe gives the events of one event name on one channel,
 * unsubscribe stops them again.
 */
interface EventsInteractor {
    fun subscribe(channel: String, event: String): Flow<Any>

    fun unsubscribe(channel: String, event: String)
}
