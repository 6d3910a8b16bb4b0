package app.courier

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope

class SetItemsCoroutine(
    private val viewModel: DetailOrderViewModel,
    private val orderId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The promos left once the promo with this id is closed.
        val items = viewModel.bannersUseCase.fetchSliderLarge(orderId)
        // The state's promo list is replaced whole.
        viewModel.updateState { copy(promos = items.toImmutableList()) }
    }
}
