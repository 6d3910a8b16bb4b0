package events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Write side of the screen event bus (built by injection.ComponentFactory id 1): every event given
 * to [send] is delivered to the current collectors of [events].
 */
open class EventSender : EventWriter {

    private val eventFlow = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    /** Events sent so far to the active collectors. */
    val events: SharedFlow<Any> = eventFlow.asSharedFlow()

    fun send(event: Any) {
        eventFlow.tryEmit(event)
    }

    /** Sends [error] to the collectors, to be shown. */
    fun sendError(error: Throwable) = send(error)
}
