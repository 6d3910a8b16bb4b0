/*
 * Renders one of three lazy-list sections of the basket screen from the state, chosen by variant.
 * Variant 0 shows the payment method, variant 1 the self-delivery block between 24.0 and 14.0
 * layout calls, and any other variant the contact details followed by a 30.0 call. Each branch
 * returns after T() when flags & 0x51 is 16 and F() is true. Otherwise it reads the state and
 * passes a BasketEventSender with code 4, 5 or 6. invoke only forwards to renderItem.
 */
package app.basket2

import payment.card.CardMethod
import payment.card.NewCardOption
import payment.card.SberPayCardOption
import app.screen.events2.BasketScreenState
import app.navigation.NavigationEvent
import app.ui.payment.ChannelUtils

class LazyItemsComposable(
    val state: androidx.compose.runtime.State<BasketScreenState>,
    val viewModel: BasketViewModel,
    val variant: Int
) : Function3<androidx.compose.foundation.lazy.a_2, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(lazyItemScope: androidx.compose.foundation.lazy.a_2, composer: androidx.compose.runtime.Composer, flags: Int) =
        renderItem(lazyItemScope, composer, flags)

    fun renderItem(lazyItemScope: androidx.compose.foundation.lazy.a_2, composer: androidx.compose.runtime.Composer, flags: Int) {
        // This base modifier is extended by variants 1 and 2; variant 0 never uses it.
        val modifier = v1.i_2.b
        when (variant) {
            0 -> {
                // Skips when nothing changed since the last composition.
                if ((flags and 0x51) == 16) {
                    // For example, flags = 16 gives 16 & 0x51 = 16 and may skip, while flags = 17
                    // gives 17 and always draws.
                    val composerImpl = composer as j1.p_2
                    if (composerImpl.F()) {
                        composerImpl.T()
                        return
                    }
                }
                // A null paymentState or selectedOption falls back to NewCardOption, so the card
                // block still draws.
                val paymentMethod = com.bumptech.glide.d_2.F(state)
                    .paymentState?.selectedOption ?: NewCardOption
                // Any other option type leaves this item empty, with no call to L.
                if (paymentMethod is CardMethod || paymentMethod is NewCardOption || paymentMethod is SberPayCardOption) {
                    com.bumptech.glide.d_2.L(
                        ChannelUtils.cardOf(paymentMethod),
                        ChannelUtils.iconOf(paymentMethod, composer),
                        state.value.paymentsAndBonusesState,
                        BasketEventSender(viewModel, 4),
                        composer,
                        0
                    )
                }
            }
            1 -> {
                if ((flags and 0x51) == 16) {
                    val composerImpl = composer as j1.p_2
                    if (composerImpl.F()) {
                        composerImpl.T()
                        return
                    }
                }
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.f_2.g(modifier, 24.0f), composer
                )
                // Only amount is read through d_2.F(state); the later fields are read straight
                // from state.value.
                val amount = com.bumptech.glide.d_2.F(state).selfDeliveryState.amount
                val limit = state.value.selfDeliveryState.limit
                val isEnabled = state.value.selfDeliveryState.isEnabled
                val title = state.value.selfDeliveryState.title
                val description = state.value.selfDeliveryState.description
                // The fourth argument is true only when navigationEvent equals
                // NavigationEvent.ALTERNATE.
                com.bumptech.glide.d_2.N(
                    amount,
                    limit,
                    isEnabled,
                    state.value.navigationEvent == NavigationEvent.ALTERNATE,
                    title,
                    description,
                    BasketEventSender(viewModel, 5),
                    composer,
                    0
                )
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.f_2.g(modifier, 14.0f), composer
                )
            }
            else -> {
                if ((flags and 0x51) == 16) {
                    val composerImpl = composer as j1.p_2
                    if (composerImpl.F()) {
                        composerImpl.T()
                        return
                    }
                }
                val contactDetails = com.bumptech.glide.d_2.F(state).contactDetails
                // When contactDetails is null, both the title and the subtitle passed to D are
                // null.
                val title = contactDetails?.title
                val currentDetails = state.value.contactDetails
                com.bumptech.glide.d_2.D(
                    title,
                    currentDetails?.subtitle,
                    BasketEventSender(viewModel, 6),
                    composer,
                    0
                )
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.f_2.g(modifier, 30.0f), composer
                )
            }
        }
    }
}
