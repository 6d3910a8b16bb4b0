package app.courier

import kotlinx.coroutines.CoroutineScope

class RefreshCoroutine(
    private val viewModel: DetailOrderViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until refresher.refresh returns; no state is changed here.
        viewModel.refresher.refresh()
    }
}
