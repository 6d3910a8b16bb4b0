package app.markers

import kotlinx.coroutines.flow.StateFlow

/**
 * The user's active order as seen by the order widgets: [inProgress] is the status of the order
 * being tracked (NoneMarker before the first load, null when there is none), [current] the minutes
 * left until that order is delivered (null when it is not out for delivery).
 */
interface ActiveOrdersUseCase {
    val inProgress: StateFlow<SealedMarker?>
    val current: StateFlow<Int?>
}
