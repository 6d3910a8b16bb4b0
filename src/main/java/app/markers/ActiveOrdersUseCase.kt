package app.markers

import kotlinx.coroutines.flow.StateFlow

/**
 * The user's active order as seen by the order widgets: [inProgress] is the status of the order
 * being tracked (NoneMarker before the first load, null when there is none), [current] the order
 * picked for tracking.
 */
interface ActiveOrdersUseCase {
    val inProgress: StateFlow<SealedMarker?>
    val current: StateFlow<OrderIdentifier?>
}
