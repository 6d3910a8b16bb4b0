package app.flow3

import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores each counted-down value (minutes left, or null) in the view model's current state.
 */
internal class MinutesLeftCollector(
    private val owner: OrderTrackingViewModel,
) : FlowCollector<Int?> {

    override suspend fun emit(value: Int?) {
        owner._current.value = value
    }
}
