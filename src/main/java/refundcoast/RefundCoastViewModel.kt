package refundcoast

import app.coroutines4.StateStore
import app.coroutines4.StateStore.Companion.launch
import app.exchange.ChangeDishesItem
import app.exchange.ExchangeClickEvent
import app.exchange.OnChangeClickEvent
import app.exchange.OpenExchangeIndexClickEvent
import app.exchange.RefundCostClickEvent
import app.exchange.RefundNoticeScreenState
import app.exchange.RefundStatus
import app.refund.OrderRefundFlow
import kotlinx.collections.immutable.toImmutableList

/**
 * Holds the refund-coast screen: the order's change list, and the refund of its cost. The change
 * click opens the exchange with the available balance.
 */
class RefundCoastViewModel(
    private val refundCoastUseCase: OrderRefundFlow,
) : StateStore<RefundNoticeScreenState, ExchangeClickEvent>(
    RefundNoticeScreenState(),
    "RefundCoastViewModel",
) {
    init {
        launch {
            refundCoastUseCase.loadChangeList().collect { changeList ->
                // A failed load keeps the empty notice.
                if (changeList != null) {
                    // Repeats of the same menu item are shown once, with their count.
                    val items = changeList.items
                        .groupBy { it.itemId }
                        .values
                        .map { same -> ChangeDishesItem(same.first().name, same.first().image, same.size) }
                    updateState {
                        copy(
                            available = changeList.balance,
                            items = items.toImmutableList(),
                            itemsPriceSum = changeList.items.sumOf { it.price }.toFloat(),
                        )
                    }
                }
            }
        }
    }

    override fun handleEvent(action: ExchangeClickEvent) {
        when (action) {
            is OnChangeClickEvent -> sendAction(OpenExchangeIndexClickEvent(getState().available))
            is RefundCostClickEvent -> {
                // Only a refund that can still be asked for is sent; a click while loading or
                // after the return does nothing.
                if (getState().refundByCoastStatus == RefundStatus.CAN_REFUND) {
                    updateState { copy(refundByCoastStatus = RefundStatus.LOADING) }
                    launch {
                        refundCoastUseCase.refundCoast().collect { refunded ->
                            updateState {
                                copy(refundByCoastStatus = if (refunded) RefundStatus.RETURNED else RefundStatus.CAN_REFUND)
                            }
                        }
                    }
                }
            }
        }
    }
}
