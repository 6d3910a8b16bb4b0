package app.basket2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class DelayedSuspendAction(private val viewModel: BasketViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form Java callers use; the continuation is not kept. */
    constructor(viewModel: BasketViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
    delay(100L)
    // Refresh runs only after the call with 100L returns.
    viewModel.basketInteractor.refreshBasket()
    }
}
