package app.flow3

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.delay

internal class RetryLoopJob(
    private val owner: OrderTrackingViewModel,
    private val limit: Int,
) {
    // Emits the remaining count once a minute down to zero, then refreshes the orders.
    suspend fun run(scope: FlowCollector<Int?>) {
        owner.emitSafely(scope, limit)
        // A zero or negative limit emits once and returns without refreshing orders.
        if (limit <= 0) return
        val total = limit
        var index = 0
        delay(60000L)
        while (true) {
            // With limit 3 this emits 2, 1, 0 after the initial 3, a minute apart.
            owner.emitSafely(scope, (total - index) - 1)
            if (++index >= total) break
            delay(60000L)
        }
        owner.refreshOrders(true)
    }
}
