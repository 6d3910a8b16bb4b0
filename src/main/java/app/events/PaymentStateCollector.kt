package app.events

import kotlinx.coroutines.flow.filterNotNull
import payment.card2.CreateCardState
import payment.models.PaymentSourceDefault
import payment.models.Tips

class PaymentStateCollector(
    private val viewModel: NewCardViewModel
    ) {
    suspend fun collect() {
        // The plain default source follows the basket state and Tips updates state once through
        // NewCardEventDispatcher index 5; any other source does nothing.
        when(viewModel.openParams.paymentSourceType) {
            PaymentSourceDefault -> {
                val basketWorkState = viewModel.basketInteractor.resultFlow.filterNotNull()
                basketWorkState.collect { basket ->
                    viewModel.updateState { copy(price = basket.orderSum) }
                }
            }
            is Tips -> viewModel.updateState { NewCardEventDispatcher(viewModel, 5)(this) as CreateCardState }
            else -> Unit
        }
    }
}
