/*
 * Pairs a card payment option with whether it is selected.
 */
package app.effects

import payment.card.CardOption

data class SelectablePayment(
        val isSelected: Boolean,
        val payment: CardOption)
