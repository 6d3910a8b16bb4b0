package cardspayments

import app.effects.PaymentsUseCase
import payment.card.CardMethod
import payment.cards.CardsRepository

/**
 * Deletes a saved card: the cards repository forgets it, then the payment methods are read again,
 * so the list shown no longer holds it.
 */
class CardsPaymentsUseCase(
    private val cardsRepository: CardsRepository,
    private val paymentsUseCase: PaymentsUseCase,
) {
    suspend fun removeCard(card: CardMethod) {
        cardsRepository.removeCard(card)
        paymentsUseCase.awaitCards()
    }
}
