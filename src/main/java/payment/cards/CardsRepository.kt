package payment.cards

import payment.card.CardMethod

/**
 * The saved cards: a payment source whose cards the user can also delete.
 */
interface CardsRepository {
    /**
     * Forgets the saved [card].
     */
    suspend fun removeCard(card: CardMethod)
}
