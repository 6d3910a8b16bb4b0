/*
 * Computes once whether the basket needs polling and writes a BasketPollingUpdate with mode 1 to
 * the view model. When nothing needs polling, it waits briefly and then applies a further state.
 */
package app.order

import app.chat.ui.ChatLambdaSelector
import app.flow3.OrderTrackingViewModel
import app.model.Catalog
import app.model.basket.Basket
import kotlinx.coroutines.delay

class OrderPollingLoop(
    private val viewModel: BottomOrderContainerViewModel,
    private val filter: Basket,
    private val config: Catalog?
) {
    suspend operator fun invoke() {
        val deliveryPair = (viewModel.activeOrdersUseCase as OrderTrackingViewModel)
            .toDeliveryPair(filter)
        // True when the delivery pair has info or a hint: (null, hint) gives true, and a null pair
        // gives false.
        val isContinuousPolling = deliveryPair
            .let { pair -> listOf(pair?.first != null, pair?.second != null) }
            .let { flags -> flags[0] || flags[1] }

        val hints: Catalog? = config
        // A missing catalog or kitchen status counts as inactive.
        val autoRefreshKitchenIsActive = hints?.kitchenStatus?.isActive
            ?: false
        // Polling starts if either the kitchen auto-refresh is on or the basket has something to
        // show.
        val startBasketPollingIndicator = (autoRefreshKitchenIsActive || isContinuousPolling)
        val kitchenHint = hints?.run { this.kitchenStatus?.deliveryHint }

        val OrderContainerState = BasketPollingUpdate(
            startBasketPolling = startBasketPollingIndicator,
            autoRefreshBasket = autoRefreshKitchenIsActive,
            deliveryPair = deliveryPair,
            kitchenHint = kitchenHint,
            mode = 1
        )

        viewModel.updateState(OrderContainerState)

        // Nothing left to poll: apply the follow-up state after a short pause
        if (!startBasketPollingIndicator) {

            val POLLING_DELAY = 500L // milliseconds
            delay(POLLING_DELAY)

            viewModel.updateStateFromJava(ChatLambdaSelector.instance10)
        }
    }
}
