package app.effects

import kotlinx.coroutines.flow.StateFlow
import payment.card.CardOption

/**
 * The payment methods the user can choose from, with the selected one marked.
 */
interface PaymentsUseCase {
    /** Reloads the methods and returns the flow of the current list. */
    suspend fun awaitCards(): StateFlow<List<SelectablePayment>>

    /** Stores [payment] as the selected method and reloads the list. */
    suspend fun savePaymentId(payment: CardOption)

    /** Deletes the saved card [cardMethod] and reloads the list. */
    suspend fun removeCard(cardMethod: CardOption)
}
