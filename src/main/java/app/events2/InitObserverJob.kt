package app.events2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Passes the events the dish cards send through the proxy store on to the pager, for as long as the
 * view model lives.
 */
class InitObserverJob(
    private val viewModel: DishesPagerViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pagerProxyStore.events.collect { event ->
            viewModel.sendEvent(event)
        }
    }
}
