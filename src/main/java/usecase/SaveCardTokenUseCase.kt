package usecase

import payment.card.WalletOption
import payment.cards.CardsRepository

/**
 * After a 3-D Secure payment succeeds, saves the paid card under the token the bank returned.
 */
class SaveCardTokenUseCase(
    private val cardsRepository: CardsRepository,
) {
    suspend fun save(payParams: WalletOption, token: String) {
        cardsRepository.saveCardToken(payParams, token)
    }
}
