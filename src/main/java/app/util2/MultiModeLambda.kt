/*
 * Builds a payments-state update that depends on mode: invoke returns Unit for mode 0, and
 * otherwise casts its argument to PaymentsState and passes it to updateState. Mode 2 rebuilds the
 * payment rows. Every other mode, including 0 when updateState is called directly, toggles one
 * company discount. source and extra are cast to different types for each mode, so they must match
 * the mode or a ClassCastException is thrown.
 */
package app.util2

import app.effects.SelectablePayment
import app.payment.Card2
import app.payment.NewCard
import app.payment.PaySystem
import app.payment.Payment
import app.payment.PaymentsState
import payment.card.CardMethod
import payment.card.NewCardOption
import payment.card.SberPayCardOption
import app.payment.mappers.iconResOf
import app.payment.mappers.titleOf
import payment.models.CompanyDiscount
import app.session.PaymentsViewModel
import com.fastrunkitchen.R
import kotlinx.collections.immutable.toImmutableList

class MultiModeLambda(
    val source: Any,
    val extra: Any,
    val enabled: Boolean,
    val mode: Int
) : (Any) -> Any {

    fun updateState(state: PaymentsState): PaymentsState {
        return when (mode) {
            // Each selectable payment becomes one row, in the same order, and the row type follows
            // the kind of its payment option.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val temp = source as List<SelectablePayment>
                val viewModel = extra as PaymentsViewModel
                val result: List<Payment> = temp.map { item ->
                    val option = item.payment
                    val isChecked = item.isSelected
                    when (option) {
                        is CardMethod -> {
                            // Bonus text appears only when enabled is true and this row is
                            // selected; enabled true with an unselected row gives null.
                            val showBonus = enabled && isChecked
                            val cardId = option.cardId
                            val strings = viewModel.strings
                            Card2(
                                cardId,
                                iconResOf(option),
                                titleOf(option, strings),
                                isChecked,
                                if (showBonus) strings.getString(R.string.sber_spasibo_for_card_method) else null
                            )
                        }
                        is NewCardOption -> {
                            val showBonus = enabled && isChecked
                            val strings = viewModel.strings
                            NewCard(
                                iconResOf(option),
                                titleOf(option, strings),
                                isChecked,
                                if (showBonus) strings.getString(R.string.sber_spasibo_for_card_method) else null
                            )
                        }
                        is SberPayCardOption -> {
                            val showBonus = enabled && isChecked
                            val strings = viewModel.strings
                            // This row uses its own bonus string resource instead of the card one.
                            PaySystem(
                                iconResOf(option),
                                titleOf(option, strings),
                                isChecked,
                                if (showBonus) strings.getString(R.string.sber_spasibo_for_sber_method) else null
                            )
                        }
                        // The three options above are every kind of CardOption there is.
                        else -> throw IllegalArgumentException("No payment row for $option")
                    }
                }
                state.copy(paymentWays = result.toImmutableList())
            }
            else -> {
                val viewModel = source as PaymentsViewModel
                val selected = extra as CompanyDiscount
                // The discount list comes from the view model's current state, not from the state
                // argument, whose other fields are kept. Only discounts with the selected id take
                // enabled as their checked flag; every other discount is copied unchanged.
                val list = viewModel.currentState().companyDiscounts.map { discount ->
                    if (discount.id == selected.id) discount.copy(isChecked = enabled) else discount.copy()
                }
                state.copy(companyDiscounts = list.toImmutableList())
            }
        }
    }

    override operator fun invoke(p0: Any): Any {
        return when (mode) {
            // Mode 0 ignores its argument, so any value may be passed.
            0 -> {
                Unit
            }
            else -> updateState(p0 as PaymentsState)
        }
    }
}
