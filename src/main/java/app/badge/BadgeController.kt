package app.badge

import app.di4.ValueHolder
import app.model.basket.AppliancesState
import scope.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import loyalty.BasketInteractor

/**
 * Controller for managing badge state based on basket appliances.
 *
 * Handles add/remove actions with local optimistic updates and reconciles state
 * asynchronously after debouncing.
 *
 * @property cart Optional cart holder used to confirm the chosen count
 * @property dispatcherCache Coroutine dispatchers provider
 * @property basketHolder Holder of the current cart state
 */
class BadgeController(
    private val cart: ValueHolder?,
    dispatcherCache: CoroutineDispatchers?,
    private val basketHolder: BasketInteractor?
) : SyncSource {
    private var appliancesThreshold: Int = 0
    private var debounceJob: Job? = null
    private var workerJob: Job? = null

    /**
     * Without a dispatcher there is no scope: local updates still happen, but no sync is ever
     * scheduled.
     */
    private val lifecycleScope: CoroutineScope? = dispatcherCache?.main?.let { CoroutineScope(it) }
    private val workerMutex: Mutex = Mutex()
    private val badgeFlow = MutableStateFlow(AppliancesState(0, 0, false, false))
    override fun getState(): StateFlow<AppliancesState> = badgeFlow

    /**
     * Increment appliances count locally and schedule a debounced sync.
     * Skips if already at threshold.
     */
    override suspend fun fetchPrimary() {
        // The mutex makes add and remove run one at a time, and joining the worker keeps a new
        // change from racing a running basket check.
        workerMutex.lock()
        try {
            // Wait for any pending worker
            workerJob?.join()

            // A failed local update leaves the sync unscheduled
            val shouldSchedulePush = try {
                val next = badgeFlow.value.amount.inc()
                if (next <= appliancesThreshold) {
                    updateState(next)
                }
                // Past the threshold nothing changes and no sync is scheduled; for example, amount
                // 5 with threshold 5 gives next 6, so it stops here.
                next <= appliancesThreshold
            } catch (ignored: Throwable) {
                false
            }

            if (shouldSchedulePush) {
                // Each tap cancels the previous timer, so taps less than 1000 ms apart end in a
                // single check of the final amount.
                debounceJob?.cancel()
                debounceJob = lifecycleScope?.launch {
                    delay(DEBOUNCE_MS)
                    // Stored so the next add or remove joins this check before changing the count.
                    workerJob = lifecycleScope?.launch(Dispatchers.IO) {
                        // Roll back to the basket's values when the count is rejected or the check fails
                        try {
                            // With no cart holder, any count counts as accepted.
                            val accepted = if (cart != null) cart.value.removeItem(badgeFlow.value.amount) else true
                            if (!accepted) recalculateAppliances()
                        } catch (ignored: Throwable) {
                            recalculateAppliances()
                        }
                    }
                }
            }
        } finally {
            workerMutex.unlock()
        }
    }

    /**
     * Decrement appliances count locally and schedule a debounced sync.
     * Does nothing when the count is already 0.
     */
    override suspend fun fetchSecondary() {
        workerMutex.lock()
        try {
            // Wait for any pending worker
            workerJob?.join()

            val current = badgeFlow.value
            // Returning here still releases the mutex through the finally block.
            if (current.amount == 0) return

            debounceJob?.cancel()
            updateState(current.amount - 1)
            debounceJob = lifecycleScope?.launch {
                delay(DEBOUNCE_MS)
                workerJob = lifecycleScope?.launch(Dispatchers.IO) {
                    // Roll back to the basket's values when the count is rejected or the check fails
                    try {
                        val accepted = if (cart != null) cart.value.removeItem(badgeFlow.value.amount) else true
                        if (!accepted) recalculateAppliances()
                    } catch (ignored: Throwable) {
                        recalculateAppliances()
                    }
                }
            }
        } finally {
            workerMutex.unlock()
        }
    }

    override fun updateEntry(allowed: Int, current: Int?) {
        // For example, allowed 3 gives threshold 5, so adding is possible while the count is below
        // 5.
        appliancesThreshold = allowed + EXTRA_APPLIANCES
        val latest = badgeFlow.value
        // A null count only moves the threshold and emits nothing, so the threshold held in the
        // state can lag.
        val changed = current != null && latest.amount != current
        val canAddChanged = current != null && latest.canAdd != (current < appliancesThreshold)
        val canRemoveChanged = current != null && latest.canRemove != (current > 0)

        if (changed || canAddChanged || canRemoveChanged) {
            current?.let(::updateState)
        }
    }

    /**
     * Fetches the basket, then sets the appliances count and threshold from it. Returns once the
     * fetch is done; its failures reach the caller.
     */
    suspend fun suspendFetchBasketAppliances() {
        basketHolder?.refreshBasket()
        recalculateAppliances()
    }

    /**
     * Recalculate appliances count from current basket state.
     */
    private fun recalculateAppliances() {
        // Without a basket, this sets the threshold to 2 and leaves the count as it is.
        val totalItems = basketHolder?.resultFlow?.replayCache?.firstOrNull()?.items?.sumOf { it.count } ?: 0
        val appliances = basketHolder?.resultFlow?.replayCache?.firstOrNull()?.appliancesNumber
        updateEntry(totalItems, appliances)
    }

    private fun updateState(amount: Int) {
        badgeFlow.value = AppliancesState(
            amount,
            appliancesThreshold,
            (amount < appliancesThreshold),
            (amount > 0)
        )
    }

    private companion object {
        const val DEBOUNCE_MS = 1000L

        // Appliances allowed on top of the basket's item count
        const val EXTRA_APPLIANCES = 2
    }
}
