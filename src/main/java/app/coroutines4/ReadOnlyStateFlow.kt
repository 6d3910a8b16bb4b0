/*
 * Exposes another state flow's value, replay cache and collection by delegation, while hiding the
 * origin so holders cannot change it.
 */
package app.coroutines4

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

 class ReadOnlyStateFlow(
    private val origin: StateFlow<Any?>
) : StateFlow<Any?> {

    override val replayCache: List<Any?>
        get() = origin.replayCache

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        return origin.collect(collector)
    }

    override val value: Any?
        get() = origin.value
}
