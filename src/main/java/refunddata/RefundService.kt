package refunddata

import refunddomain.AvailableList
import refunddomain.ChangeList

/**
 * The refund and dish-change requests of an order (implemented by refund.api.RefundApiClient).
 */
interface RefundService {
    suspend fun getChangeList(orderId: String): ChangeList

    suspend fun getAvailableList(orderId: String): AvailableList

    /** Sends the chosen order item ids; true when the server answers with the changed order. */
    suspend fun sendChangeRequest(orderId: String, selectedItems: Set<Int>): Boolean

    /** Asks for a refund of the order; true when the server answers with the user. */
    suspend fun submitRefund(orderId: String): Boolean
}
