/*
 * Raw card number, date, CVC and holder text, plus the card system.
 */
package payment.card2

import payment.models.CardSystem

data class CardInput(
    val cardNumber: String,
    val cardDate: String,
    val cardSystem: CardSystem,
    val cardCvc: String,
    val cardHolder: String
)
