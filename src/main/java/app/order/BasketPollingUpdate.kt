package app.order

import app.markers.BottomOrderContainerBasketInfo
import app.markers.BottomOrderContainerPromoHint
import app.model.DeliveryHint
import app.order.state.BottomOrderContainerState

/**
 * The bottom container's basket half after a poll, of kind [mode] (1, the one callers build): shown
 * while [startBasketPolling], with the basket info of [deliveryPair]; an active kitchen
 * ([autoRefreshBasket]) with a [kitchenHint] shows that hint, otherwise the basket's own.
 */
class BasketPollingUpdate(
    private val startBasketPolling: Boolean,
    private val autoRefreshBasket: Boolean,
    private val deliveryPair: Pair<BottomOrderContainerBasketInfo?, BottomOrderContainerPromoHint?>?,
    private val kitchenHint: DeliveryHint?,
    private val mode: Int,
) : (BottomOrderContainerState) -> BottomOrderContainerState {
    override fun invoke(state: BottomOrderContainerState): BottomOrderContainerState {
        val promoHint = if (autoRefreshBasket && kitchenHint != null) {
            BottomOrderContainerPromoHint(kitchenHint.title, kitchenHint.hint, kitchenHint.icon)
        } else {
            deliveryPair?.second
        }
        return state.copy(
            basket = state.basket.copy(
                isVisible = startBasketPolling,
                basketInfo = deliveryPair?.first,
                basketPromoHint = promoHint,
            ),
        )
    }
}
