package app.api

import kotlinx.coroutines.flow.Flow
import payment.card.CardOption
import payment.card.WalletOption
import payment.models.OrderOutcome

/**
 * One payment source (saved cards, SberPay, ...): the options it offers, and paying with them.
 */
interface RemoteDataSource {
    /** The payment options this source offers now. */
    suspend fun submit(): List<CardOption>

    /**
     * Pays with [option]. [value] is the order id of an earlier attempt, or null. Gives the option
     * that was used with the outcome, or null when there is no reply.
     */
    suspend fun updateOption(option: WalletOption, value: Int?): Pair<CardOption, OrderOutcome?>?

    /** Emits whenever the offered options may have changed. */
    fun getSession(): Flow<Any?>

    fun isValid(option: WalletOption): Boolean
}
