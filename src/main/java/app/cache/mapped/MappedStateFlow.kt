package app.cache.mapped

import app.navigation2.NavigationRoutes
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class MappedStateFlow(
    private val delegate: StateFlow<Any?>
) : StateFlow<Any?> {

    private val mapper: (Any?) -> Any? = NavigationRoutes.routeScreen27

    override val replayCache: List<Any?> = delegate.replayCache.map(mapper)
    override val value: Any? = mapper(delegate.value)

    /**
     * Each delegate item passes through mapper before reaching collector; a StateFlow collection
     * never completes, hence Nothing.
     */
    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        delegate.collect { item -> collector.emit(mapper(item)) }
    }
}
