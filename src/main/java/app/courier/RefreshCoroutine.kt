package app.courier

import kotlinx.coroutines.CoroutineScope

class RefreshCoroutine(
    private val viewModel: DetailOrderViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until fetchSecondary returns; no state is changed here.
        viewModel.orderChangeAppliancesUseCase.fetchSecondary()
    }
}
