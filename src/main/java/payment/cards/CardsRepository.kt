package payment.cards

import payment.card.CardMethod
import payment.card.WalletOption

/**
 * The saved cards: a payment source whose cards the user can also delete.
 */
interface CardsRepository {
    /**
     * Forgets the saved [card].
     */
    suspend fun removeCard(card: CardMethod)

    /**
     * Saves the card of [payParams] with the [token] the bank gave it after 3-D Secure, so later
     * payments can use the saved card.
     */
    suspend fun saveCardToken(payParams: WalletOption, token: String)
}
