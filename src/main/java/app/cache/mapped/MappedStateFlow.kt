/*
 * Exposes a delegate StateFlow with each value passed through mapper, for value, replayCache and
 * collected items alike.
 */
package app.cache.mapped

import app.navigation2.NavigationRoutes
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class MappedStateFlow(
    private val delegate: StateFlow<Any?>
) : StateFlow<Any?> {

    @Suppress("UNCHECKED_CAST")
    private val mapper: (Any?) -> Any? = NavigationRoutes.RouteScreen27 as (Any?) -> Any?

    override val replayCache: List<Any?> get() = delegate.replayCache.map(mapper)
    /**
     * mapper runs on every read and every emitted item, not once per update.
     */
    override val value: Any? get() = mapper(delegate.value)

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        delegate.collect { item -> collector.emit(mapper(item)) }
    }
}
