package app.feedback.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The feedback of an order as the server sends it; [status] is the feedback's status name, e.g.
 * "pending".
 */
@Serializable
data class LastFeedbackDto(
    val id: String,
    @SerialName("order_id") val orderId: String,
    @SerialName("order_number") val number: Int,
    val subtitle: String? = null,
    val high: Int = 0,
    val low: Int = 0,
    val status: String,
    val items: List<LastFeedbackItem> = emptyList(),
    @SerialName("show_new_widget") val showNewWidget: Boolean = false,
)
