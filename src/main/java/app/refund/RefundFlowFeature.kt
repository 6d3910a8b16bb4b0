package app.refund

import kotlinx.coroutines.flow.Flow

/**
 * The data side of the change-dishes screen: the order's changeable dishes, and the change
 * request for the dishes the user picked.
 */
interface RefundFlowFeature {
    /** One list per load: each dish group's header followed by its rows of dishes. */
    fun loadDishes(): Flow<List<Any>>

    /** Sends the change request; emits the order id on success and null otherwise. */
    fun refundFor(selectedItems: Set<Int>): Flow<String?>
}
