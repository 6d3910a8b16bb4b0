package app.feedback.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// A data class to hold the feedback details of an order.
@Serializable
@SerialName("ru.veldarex.feature.feedback.api.Feedback")
data class Feedback(
    val subtitle: String?,
    val number: Int,
    val high: Int,
    val low: Int,
    val id: String,
    val orderId: String,
    val status: FeedbackStatus,
    val items: List<Item>,
    val showNewWidget: Boolean
)
