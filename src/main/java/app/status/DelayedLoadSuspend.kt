package app.status

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

public class DelayedLoadSuspend(private val viewModel: KitchenMathViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits one second before fetching, so cancelling during the delay skips the fetch.
        delay(1000)
        // Failures of both the fetch and the state update are swallowed
        runCatching {
            val widget = viewModel.repository.fetchDiscountWidget()
            viewModel.updateState { state -> state.copy(discountWidget = widget) }
        }
    }
}
