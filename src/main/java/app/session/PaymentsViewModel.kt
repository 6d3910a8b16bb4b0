package app.session

import app.coroutines4.StateStore
import app.coroutines4.StateStore.Companion.launch
import app.effects.ApplyCompanyDiscountUseCase
import app.effects.PaymentsUseCase
import app.payment.Payment
import app.payment.PaymentsState
import kotlinx.collections.immutable.persistentListOf
import payment.card.CardOption
import resources.StringResolver

/**
 * The payments screen: the payment ways to choose from and the company discounts of the order.
 * Selecting or removing a way and switching a discount go through the use cases; the state follows
 * their flows.
 */
class PaymentsViewModel(
    val source: ApplyCompanyDiscountUseCase,
    val useCase: PaymentsUseCase,
    val strings: StringResolver,
    val paymentsScreenOpenParams: PaymentsScreenOpenParams,
) : StateStore<PaymentsState, ModelBase>(
    PaymentsState(persistentListOf(), persistentListOf()),
    "PaymentsViewModel",
) {
    /**
     * Whether the checked way shows its SberSpasibo bonus text.
     */
    val enabled: Boolean
        get() = paymentsScreenOpenParams.showSberSpasiboClue

    init {
        // The ways go to ListEmitter kind 0, the discounts to kind 1; each hands its list back
        // through dispatch as a state update.
        launch(LoadPaymentsSuspend(this))
        launch(ObservePaymentsSuspend(this))
        launch {
            source.load()
        }
    }

    fun currentState(): PaymentsState = getState()

    fun onEvent(event: ModelBase) = dispatch(event)

    /**
     * Applies [update] (a state reducer such as ListEmitter's MultiModeLambda or ItemsLambda) to
     * the current state.
     */
    fun dispatch(update: (Any) -> Any) {
        updateState { update(this) as PaymentsState }
    }

    override fun handleEvent(action: ModelBase) {
        when (action) {
            is OnPaymentClicked -> launch { loadReasons(this@PaymentsViewModel, action.paymentWay) }
            is OnRemoveClicked -> launch {
                optionOf(action.paymentWay)?.let { option -> useCase.removeCard(option) }
            }
            is OnPromotionSwitched -> launch { source.toggle() }
        }
    }

    /**
     * The option of the row [paymentWay], matched by id among the ways as they stand now.
     */
    private suspend fun optionOf(paymentWay: Payment): CardOption? =
        useCase.awaitCards().value.firstOrNull { it.payment.label() == paymentWay.id }?.payment

    companion object {
        /**
         * Stores the option of the clicked row [payment] as the selected way (ListContinuation is
         * its frame); a row with no option left does nothing.
         */
        @JvmStatic
        suspend fun loadReasons(viewModel: PaymentsViewModel, payment: Payment?) {
            val option = payment?.let { viewModel.optionOf(it) } ?: return
            viewModel.useCase.savePaymentId(option)
        }
    }
}
