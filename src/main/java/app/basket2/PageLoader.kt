package app.basket2

import app.basket.OrderPaymentHandler
import app.navigation.BasketItemUi
import app.navigation.NavigationEvent
import app.model.basket.Basket
import com.google.android.gms.internal.measurement.m4_2
import eh.j0_2

class PageLoader(
    private val owner: BasketViewModel,
    private val item: BasketItemUi,
) {
    suspend operator fun invoke() {
        val flow = (owner.createOrderUseCase as OrderPaymentHandler).eventsFlow
        val result = j0_2.S(flow.observeWithCompletion())
        // An ALTERNATE result returns before the basket count is changed.
        if (result == NavigationEvent.ALTERNATE) return

        val productId = item.productId
        // Passes 1 as the count for this product, with its composition meta ids.
        owner.basketInteractor.changeCount(productId, 1, item.compositionMetaIds)

        (m4_2.H0(owner.basketInteractor.events()) as Basket?)?.also { basket ->
            owner.launch {
                owner.dockLayout = owner.dockLayout.copy(orderSum = basket.orderSum)
            }
        }
    }
}
