package app.order

import kotlinx.coroutines.CoroutineScope as g0_2

class LoadContinuation(private val viewModel: CartViewModel) : suspend (g0_2) -> Unit {
    override suspend fun invoke(scope: g0_2) {
        val flow = viewModel.basketRepository.basketFlow()
        // Each basket emission goes to ReloadHandler index 0, which calls onBasket.
        flow.collect(ReloadHandler(viewModel, 0))
    }
}
