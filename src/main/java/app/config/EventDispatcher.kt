/*
 * Forwards one dispatch call to every injected listener, in the set's iteration order.
 */
package app.config

import features.EventListener
import features.Listener

class EventDispatcher(
    override val listeners: Set<@JvmSuppressWildcards Listener>,
) : EventListener {

    override fun dispatch() {
        for (listener in listeners) listener.onEvent()
    }
}
