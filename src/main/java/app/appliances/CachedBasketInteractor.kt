/*
 * Wraps another basket interactor so that adds, updates and count changes show in the published
 * basket at once, before the delegate has finished them. Each change is kept as an action in a
 * local list. The published basket is the delegate's latest basket with those pending actions
 * replayed over it and its order sum recomputed. A background job per change calls the delegate,
 * drops the action when the call ends, and on failure stores the error, which triggers a basket
 * refresh.
 */
package app.appliances

import scope.CoroutineDispatchers
import app.model.BannersSlider
import app.model.Catalog
import app.model.Dishes
import app.model.Menu
import app.model.MenuCategory
import app.model.MenuInteractor
import app.model.MarketingBanner
import app.model.PreviousOrders
import app.model.SuperGroup
import app.model.basket.Basket
import app.model.basket.BasketItem
import app.settings2.RemoteSettings
import basket.BasketInteractorImpl
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loyalty.BasketInteractor

class CachedBasketInteractor(
    delegate: BasketInteractorImpl,
    coroutineDispatchers: CoroutineDispatchers,
    private val menuInteractor: MenuInteractor,
    private val remoteSettings: RemoteSettings,
) : BasketInteractor, CoroutineScope {

    private val delegate: BasketInteractor = delegate

    /**
     * Pending actions in the order they were made; an action leaves this list when its delegate
     * call either returns or throws.
     */
    private val localState = MutableStateFlow<List<ApplianceAction>>(emptyList())

    private val _resultFlow = MutableStateFlow<Basket?>(null)
    override val resultFlow: StateFlow<Basket?> get() = _resultFlow

    /**
     * Set by a failed delegate call; the collector started in init answers each new non-null value
     * by asking the delegate to refresh.
     */
    private val _errorFlow = MutableStateFlow<Throwable?>(null)

    /**
     * Jobs still forwarding changes to the delegate; guarded by its own monitor because completion
     * handlers can run on other threads.
     */
    private val inFlight = arrayListOf<Job>()

    private val _loadingFlow = MutableStateFlow(false)
    override val loadingFlow: MutableStateFlow<Boolean> get() = _loadingFlow

    /**
     * SupervisorJob keeps one failing child from cancelling the collectors and the other
     * forwarding jobs.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + coroutineDispatchers.default

    init {
        launch {
            // Re-runs whenever either side emits, so a pending action stays visible until it is
            // removed; a null delegate basket stays null whatever is pending.
            combine(delegate.resultFlow, localState) { basket, actions -> basket?.applyActions(actions) }
                .collect { _resultFlow.value = it }
        }
        launch {
            _errorFlow.filterNotNull().collect { refreshBasket() }
        }
    }

    /**
     * Reads the delegate directly, so unlike resultFlow the result leaves out pending actions.
     */
    override fun getBasket(): Basket? = delegate.getBasket()

    override suspend fun addItem(
        itemId: String,
        count: Int,
        metaItemId: String?,
        groupId: String?,
        itemItemLayout: String?,
        compositionMetaIds: List<String>
    ): Boolean {
        val action = AddItemAction(itemId, count, metaItemId, groupId, itemItemLayout, compositionMetaIds)
        enqueueAction(action) {
            delegate.addItem(itemId, count, metaItemId, groupId, itemItemLayout, compositionMetaIds)
        }
        // Returns true as soon as the action is queued; the outcome of the delegate call only
        // shows through the error flow and the next basket.
        return true
    }

    override suspend fun updateItem(
        itemId: String,
        count: Int,
        compositionMetaIds: List<String>
    ): Boolean {
        enqueueAction(UpdateItemAction(count, itemId, compositionMetaIds)) {
            delegate.updateItem(itemId, count, compositionMetaIds)
        }
        return true
    }

    override suspend fun removeItem(amount: Int): Boolean {
        enqueueAction(ChangeAppliancesNumber(amount)) {
            delegate.removeItem(amount)
        }
        return true
    }

    /**
     * Passed straight through; pending actions are left as they are.
     */
    override suspend fun refreshBasket() = delegate.refreshBasket()

    override suspend fun syncBasket(moveDishes: Boolean) = delegate.syncBasket(moveDishes)

    override suspend fun resetState() {
        delegate.resetState()
        // Cleared after the delegate reset so pending actions are not replayed over the reset
        // basket.
        localState.value = emptyList()
    }

    // Records the action locally right away and forwards it to the delegate in the background.
    private inline fun enqueueAction(action: ApplianceAction, crossinline block: suspend () -> Unit) {
        localState.update { it + action }

        val job = launch {
            // runCatching catches any Throwable from the delegate, so the action is removed below
            // on both success and failure.
            runCatching { block() }.onFailure { _errorFlow.value = it }
            localState.update { it - action }
        }
        trackJob(job)
    }

    private fun trackJob(job: Job) {
        // The flag goes true with the first job and, through the handler below, back to false only
        // when the last running job completes; two adds in a row keep it true until both delegate
        // calls end.
        synchronized(inFlight) { inFlight.add(job); _loadingFlow.value = true }
        job.invokeOnCompletion {
            synchronized(inFlight) {
                inFlight.remove(job)
                if (inFlight.isEmpty()) {
                    _loadingFlow.value = false
                }
            }
        }
    }

    private suspend fun Basket.applyActions(actions: List<ApplianceAction>): Basket {
        // Actions apply in list order over the delegate's basket. For example, a line with count 2
        // and price 100 plus a pending add of 1 for the same item and composition gives count 3
        // and orderSum 300. With no actions, the delegate's own orderSum is kept.
        return actions.fold(this) { basket, action ->
            when (action) {
                is AddItemAction -> basket.addItem(action)
                is UpdateItemAction -> basket.updateItem(action)
                is ChangeAppliancesNumber -> basket.copy(
                    appliancesNumber = action.amount,
                )
                // ApplianceAction is an open Java class: the three kinds above are all it has.
                else -> basket
            }
        }.let { newBasket ->
            if (actions.isEmpty()) newBasket
            else newBasket.copy(orderSum = newBasket.items.sumOf { it.count * it.price })
        }
    }

    private suspend fun Basket.addItem(action: AddItemAction): Basket {
        val matches: (BasketItem) -> Boolean = { item ->
            item.itemId == action.itemId && item.compositionMetaIds == action.compositionMetaIds
        }
        // A line matches only on both id and composition list, so the same dish with another
        // composition is fetched as a new line.
        val existing = items.any(matches)
        return if (existing) {
            copy(items = items.map { if (matches(it)) it.copy(count = it.count + action.count) else it })
        } else {
            // If neither source has the item, the basket comes back unchanged, and the pending add
            // alters nothing but the recomputed order sum.
            val newItem = fetchItemFromSource(action)
            copy(items = if (newItem != null) items + newItem else items)
        }
    }

    /**
     * [action]'s add applied to [basket] (the frame `ResultContinuation.java` re-enters it, with
     * the basket saved across the catalog look-up).
     */
    suspend fun addToBasket(basket: Basket, action: AddItemAction): Basket = basket.addItem(action)

    private fun Basket.updateItem(action: UpdateItemAction): Basket {
        val updated = items.mapNotNull { item ->
            if (item.itemId == action.itemId && item.compositionMetaIds == action.compositionMetaIds) {
                // The line takes the action's count, as the server's remove_item sets it: 0 removes it.
                val newCount = action.count
                // For example, a line with count 3 and an action count of 1 becomes count 1; a
                // count of 0 or below drops the line.
                if (newCount > 0) item.copy(count = newCount) else null
            } else {
                item
            }
        }
        return copy(items = updated).let {
            // Once no items are left, the paid-delivery hint is cleared; otherwise it is kept.
            it.copy(paidDelivery = it.paidDelivery.copy(deliveryHint = if (it.items.isNotEmpty()) it.paidDelivery.deliveryHint else null))
        }
    }

    suspend fun fetchItemFromSource(action: AddItemAction): BasketItem? {
        val config = remoteSettings.observeSettings().first()
        // With the "new_catalog" A/B entry set to "test", the menu is searched first and the combo
        // cache second; any other value reverses that order.
        return when {
            (config.abTests["new_catalog"] == "test") -> {
                // Each source uses the first value of its flow, and the delegate's current basket
                // is passed in for pricing.
                menuInteractor.getMenuData().first().findItem(delegate.resultFlow.first(), action.itemId, action.count)
                    ?: menuInteractor.comboCache.first().findItem(delegate.resultFlow.first(), action.itemId, action.count)
            }
            else -> {
                menuInteractor.comboCache.first().findItem(delegate.resultFlow.first(), action.itemId, action.count)
                    ?: menuInteractor.getMenuData().first().findItem(delegate.resultFlow.first(), action.itemId, action.count)
            }
        }
    }

    private fun Catalog.findItem(basket: Basket?, itemId: String, count: Int): BasketItem? {
        // A line with the same id already in the basket lends its price, so the overlay shows that
        // price instead of the catalog button price.
        val existing = basket?.items?.firstOrNull { it.itemId == itemId }
        // Only Dishes blocks are searched, and the first block holding the id wins.
        val found = blocks.firstNotNullOfOrNull { block ->
            when (block) {
                is Dishes -> block.items.firstOrNull { it.itemId == itemId }
                is MarketingBanner, is PreviousOrders, is SuperGroup, is BannersSlider -> null
                else -> null
            }
        }
        // An item without metaItemId yields null, as if not found; a new line gets an empty
        // composition, availableCount 1, and disabled taken from isCustomCombo.
        return found?.metaItemId?.let { metaId ->
            BasketItem(
                availableCount = 1,
                count = count,
                itemId = itemId,
                metaItemId = metaId,
                price = existing?.price ?: found.button.price,
                disabled = found.isCustomCombo,
                compositionMetaIds = emptyList(),
            )
        }
    }

    private fun Menu.findItem(basket: Basket?, itemId: String, count: Int): BasketItem? {
        val existing = basket?.items?.firstOrNull { it.itemId == itemId }
        // Categories are searched in order and the first item with the id is used; the resulting
        // line is built as in the Catalog lookup.
        val found = categories.filterIsInstance<MenuCategory>().firstNotNullOfOrNull { category ->
            category.items.firstOrNull { it.itemId == itemId }
        }
        return found?.metaItemId?.let { metaId ->
            BasketItem(
                availableCount = 1,
                count = count,
                itemId = itemId,
                metaItemId = metaId,
                price = existing?.price ?: found.button.price,
                disabled = found.isCustomCombo,
                compositionMetaIds = emptyList(),
            )
        }
    }

    override fun toString(): String {
        return "CachedBasketInteractor with delegate $delegate"
    }
}
