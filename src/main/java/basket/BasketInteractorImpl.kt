package basket

import app.model.basket.Basket
import banner.AppliancesRepository
import banner.BasketItemsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import loyalty.BasketInteractor
import presence.ForceBasketUpdater
import scope.CoroutineDispatchers

/**
 * The basket as the server keeps it: every change goes to the server, and the basket it answers
 * with becomes [resultFlow]. CachedBasketInteractor shows pending changes on top of it.
 */
class BasketInteractorImpl(
    private val basketRepository: BasketItemsRepository,
    private val basketAppliancesRepository: AppliancesRepository,
    private val dispatchers: CoroutineDispatchers,
) : BasketInteractor, ForceBasketUpdater {

    private val _resultFlow = MutableStateFlow<Basket?>(null)
    override val resultFlow: StateFlow<Basket?> get() = _resultFlow

    private val _loadingFlow = MutableStateFlow(false)
    override val loadingFlow: StateFlow<Boolean> get() = _loadingFlow

    override fun getBasket(): Basket? = _resultFlow.value

    override suspend fun addItem(
        itemId: String,
        count: Int,
        metaItemId: String?,
        groupId: String?,
        itemItemLayout: String?,
        compositionMetaIds: List<String>,
    ): Boolean = update {
        basketRepository.addItem(itemId, count, metaItemId, groupId, itemItemLayout, compositionMetaIds)
    }

    override suspend fun updateItem(itemId: String, count: Int, compositionMetaIds: List<String>): Boolean =
        update { basketRepository.removeItems(itemId, count, compositionMetaIds) }

    override suspend fun removeItem(amount: Int): Boolean =
        update { basketAppliancesRepository.updateAppliancesNumber(amount) }

    override suspend fun refreshBasket() {
        update { basketRepository.getBasket() }
    }

    /**
     * The server said the basket changed elsewhere: it is loaded again.
     */
    override suspend fun forceUpdateBasket() = refreshBasket()

    /**
     * The server moves the basket to the current address itself; the basket it then holds is
     * loaded. Without [moveDishes] the old basket is dropped first, so it is not shown meanwhile.
     */
    override suspend fun syncBasket(moveDishes: Boolean) {
        if (!moveDishes) _resultFlow.value = null
        refreshBasket()
    }

    override suspend fun resetState() {
        _resultFlow.value = null
    }

    // Runs one server call off the main thread; its basket replaces the current one. A failure
    // leaves the basket as it was and propagates to the caller.
    private suspend fun update(call: suspend () -> Basket): Boolean {
        _loadingFlow.value = true
        try {
            _resultFlow.value = withContext(dispatchers.io) { call() }
            return true
        } finally {
            _loadingFlow.value = false
        }
    }
}
