package loader

import app.contract.OrderRepositoryPort
import details.Details
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import logging.AnalyticsLogger

/**
 * Loads the cart's [Details] (the active orders, `orders/active_orders`) and keeps the last ones,
 * which [details] carries to the cart as they change.
 */
class DetailsLoader(private val orderRepository: OrderRepositoryPort) {
    private val loaded = MutableStateFlow<Details?>(null)

    /** The details as loaded, null until the first load. */
    val details: StateFlow<Details?> = loaded

    /**
     * The last loaded details, or fresh ones when there are none yet or [force] is set. A failed
     * load (a guest's `orders/active_orders` is refused) is told to every reporter, as the order
     * tracking's own load does, and keeps the last details (none before the first: no orders).
     */
    suspend fun load(force: Boolean): Details {
        val last = loaded.value
        if (!force && last != null) {
            return last
        }
        return try {
            Details(orderRepository.getActiveOrders()).also { loaded.value = it }
        } catch (error: Throwable) {
            AnalyticsLogger.listeners.forEach { it.onError(this, null, error) }
            last ?: Details(emptyList())
        }
    }
}
