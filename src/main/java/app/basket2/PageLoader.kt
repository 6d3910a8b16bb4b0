/*
 * Updates one basket item unless the order handler's replayed event is ALTERNATE, then copies the
 * order sum of the next basket emission into the screen's price state.
 */
package app.basket2

import app.basket.OrderPaymentHandler
import app.navigation.BasketItemUi
import app.navigation.NavigationEvent
import app.model.basket.Basket
import app.coroutines4.StateStore.Companion.launch
import kotlinx.coroutines.flow.first

class PageLoader(
    private val owner: BasketViewModel,
    private val item: BasketItemUi,
) {
    suspend operator fun invoke() {
        val flow = (owner.createOrderUseCase as OrderPaymentHandler).eventsFlow
        // Reading the replay cache does not wait; an empty cache yields null and the update
        // proceeds.
        val result = flow.replayCache.firstOrNull()
        if (result == NavigationEvent.ALTERNATE) return

        val productId = item.productId
        owner.basketInteractor.updateItem(productId, 1, item.compositionMetaIds)

        (owner.basketInteractor.events().first() as Basket?)?.also { basket ->
            owner.launch {
                owner.updateState { copy(priceOrderState = priceOrderState.copy(amount = basket.orderSum)) }
            }
        }
    }
}
