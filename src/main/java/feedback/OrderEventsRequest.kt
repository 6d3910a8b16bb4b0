/*
 * Serializable request body that pairs an event name with an order id, sent as order_id.
 */
package feedback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class OrderEventsRequest(
    val event: String,
    @SerialName("order_id") val orderId: String
) {
    /**
     * Fills in a fixed event name, so callers supply only the order id.
     */
    constructor(orderId: String) : this("feedback_and_tips_widget/popup", orderId)
}
