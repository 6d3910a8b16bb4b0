/*
 * Gathers payment options from every remote source, flags the one whose label equals the id kept
 * in shared preferences, appends the new-card option and publishes the list in one state flow.
 * Removing a card and saving a choice each write through a repository, then rebuild the list.
 */
package app.payment.impl

import app.api.RemoteDataSource
import app.api.SelectRepository
import app.api.SelectedCardStore
import scope.CoroutineDispatchers
import app.effects.PaymentsUseCase
import app.effects.SelectablePayment
import payment.card.CardMethod
import payment.card.CardOption
import payment.card.NewCardOption
import payment.cards.CardsPaymentsRepository
import payment.cards.CardsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentMethodsModel(
    coroutineDispatchers: CoroutineDispatchers,
    private val selectRepository: SelectRepository,
    internal vararg val paymentsRepositories: RemoteDataSource
) : PaymentsUseCase, CoroutineScope {

    /**
     * With a supervisor job, one failed child coroutine does not cancel the others.
     */
    override val coroutineContext = SupervisorJob() + coroutineDispatchers.default

    private val cards = MutableStateFlow(emptyList<SelectablePayment>())

    init {
        launch(block = LoadPaymentMethodsCoroutine(this))
    }

    /**
     * Rebuilds before returning the shared flow, so the caller gets current data and also sees
     * later updates.
     */
    override suspend fun awaitCards(): MutableStateFlow<List<SelectablePayment>> {
        refreshCards()
        return cards
    }

    /**
     * Only a card method can be removed, and only through the first source that is a cards
     * repository; anything else throws.
     */
    override suspend fun removeCard(cardMethod: CardOption) {
        if (cardMethod is CardMethod) {
            val cardsRepository = paymentsRepositories.filterIsInstance<CardsRepository>().firstOrNull()
            if (cardsRepository != null) {
                val repository = cardsRepository as CardsPaymentsRepository
                repository.removeCard(cardMethod)
                refreshCards()
                return
            }
        }
        throw IllegalStateException("Cannot remove $cardMethod".toString())
    }

    override suspend fun savePaymentId(payment: CardOption) {
        (selectRepository as SelectedCardStore).sharedPreferences.edit()
            .putString("PAYMENT_ID_PARAM", payment.label()).commit()
        refreshCards()
    }

    /**
     * A payment source said its options may have changed: the list is built again.
     */
    suspend fun collectSession(session: Any?) = refreshCards()

    suspend fun refreshCards() {
        try {
            val currentId = (selectRepository as SelectedCardStore).sharedPreferences
                .getString("PAYMENT_ID_PARAM", null)
            val cardsUi = paymentsRepositories
                .flatMap { it.submit() }
                .map { SelectablePayment(it.label() == currentId, it) }
            // E.g. stored "visa" with labels "mc" and "amex" matches nothing, so only the appended
            // new-card entry is selected.
            val hasSelected = cardsUi.any { it.payment.label() == currentId }
            // Fall back to the new-card option when the stored id matches no payment
            val newCurrentId = if (!hasSelected) "newCard" else currentId
            val data = cardsUi.toMutableList().apply {
                add(SelectablePayment(newCurrentId == null || newCurrentId == "newCard", NewCardOption.instance))
            }
            // Reached only if some label is null while no id is stored; the first entry then
            // becomes the saved choice.
            if (newCurrentId == null) {
                data.firstOrNull()?.let {
                    savePaymentId(it.payment)
                }
            }
            // Any exception above skips this assignment, so the flow keeps its previous list.
            cards.value = data
        } catch (ignored: Exception) {
        }
    }
}
