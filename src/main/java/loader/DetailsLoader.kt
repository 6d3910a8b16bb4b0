package loader

import app.contract.OrderRepositoryPort
import details.Details

/** Loads the cart's [Details] (the active orders, `orders/active_orders`) and keeps the last ones. */
class DetailsLoader(private val orderRepository: OrderRepositoryPort) {
    private var cached: Details? = null

    /** The last loaded details, or fresh ones when there are none yet or [force] is set. */
    suspend fun load(force: Boolean): Details {
        val last = cached
        if (!force && last != null) {
            return last
        }
        return Details(orderRepository.getActiveOrders()).also { cached = it }
    }
}
