package app.session

import app.coroutines4.StateStore
import app.coroutines4.StateStore.Companion.launch
import app.effects.ApplyCompanyDiscountUseCase
import app.effects.PaymentsUseCase
import app.effects.SelectablePayment
import app.payment.Card2
import app.payment.NewCard
import app.payment.PaySystem
import app.payment.Payment
import app.payment.PaymentsState
import app.payment.mappers.iconResOf
import app.payment.mappers.titleOf
import com.fastrunkitchen.R
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import payment.card.CardMethod
import payment.card.CardOption
import payment.card.NewCardOption
import payment.card.SberPayCardOption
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
     * The ways as last loaded; rows are matched back to their options by id.
     */
    private var cards: List<SelectablePayment> = emptyList()

    /**
     * Whether the checked way shows its SberSpasibo bonus text.
     */
    val enabled: Boolean
        get() = paymentsScreenOpenParams.showSberSpasiboClue

    init {
        launch {
            useCase.awaitCards().collect { list ->
                cards = list
                updateState { copy(paymentWays = list.mapNotNull { toRow(it) }.toImmutableList()) }
            }
        }
        launch {
            source.updates.collect { list ->
                updateState { copy(companyDiscounts = list.toImmutableList()) }
            }
        }
        launch {
            source.load()
        }
    }

    fun currentState(): PaymentsState = getState()

    fun onEvent(event: ModelBase) = dispatch(event)

    override fun handleEvent(action: ModelBase) {
        when (action) {
            is OnPaymentClicked -> optionOf(action.paymentWay)?.let { option ->
                launch { useCase.savePaymentId(option) }
            }
            is OnRemoveClicked -> optionOf(action.paymentWay)?.let { option ->
                launch { useCase.removeCard(option) }
            }
            is OnPromotionSwitched -> launch { source.toggle() }
        }
    }

    private fun optionOf(paymentWay: Payment): CardOption? =
        cards.firstOrNull { it.payment.label() == paymentWay.id }?.payment

    /**
     * The bonus text goes only to the checked way, and only while [enabled].
     */
    private fun toRow(item: SelectablePayment): Payment? {
        val option = item.payment
        val isChecked = item.isSelected
        val showBonus = enabled && isChecked
        return when (option) {
            is CardMethod -> Card2(
                option.cardId,
                iconResOf(option),
                titleOf(option, strings),
                isChecked,
                if (showBonus) strings.getString(R.string.sber_spasibo_for_card_method) else null,
            )
            is SberPayCardOption -> PaySystem(
                iconResOf(option),
                titleOf(option, strings),
                isChecked,
                if (showBonus) strings.getString(R.string.sber_spasibo_for_sber_method) else null,
            )
            is NewCardOption -> NewCard(
                iconResOf(option),
                titleOf(option, strings),
                isChecked,
                if (showBonus) strings.getString(R.string.sber_spasibo_for_card_method) else null,
            )
            else -> null
        }
    }
}
