package usecase

import app.payments.data.PaymentsDao
import kotlinx.coroutines.withContext
import payment.card.CardPayParams
import payment.card.NewCardPayParams
import payment.card.WalletOption
import ru.veldarex.feature.payment.impl.data.card.db.PaymentsEntry
import scope.CoroutineDispatchers

/**
 * Keeps the card of a payment that passed 3-D Secure among the saved cards, with the token the
 * bank returned: a new card is added, a saved one (same crypto) keeps its id and gets the token.
 * Other payment options (SberPay) have no card to keep.
 */
class SaveCardTokenUseCase(
    private val paymentsDao: PaymentsDao,
    private val dispatchers: CoroutineDispatchers,
) {
    suspend fun save(payParams: WalletOption, token: String) {
        val card = when (payParams) {
            is NewCardPayParams -> payParams.cardSignature
            is CardPayParams -> payParams.cardSignature
            else -> return
        }
        withContext(dispatchers.io) {
            paymentsDao.upsert(PaymentsEntry(card.pan, card.cardSystem.name, token, card.crypto, card.cardHolder))
        }
    }
}
