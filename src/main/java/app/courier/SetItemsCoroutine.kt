package app.courier

import common.ListReducer
import kotlinx.coroutines.CoroutineScope

class SetItemsCoroutine(
    private val viewModel: DetailOrderViewModel,
    private val orderId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val items = viewModel.itemsRepository.getItems(orderId)
        // Passes the items fetched for orderId to state under list id 23.
        viewModel.updateState(ListReducer(23, items))
    }
}
