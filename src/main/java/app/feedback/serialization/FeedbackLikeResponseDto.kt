package app.feedback.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to a like: whether the dishes of the order may be rated next.
 */
@Serializable
data class FeedbackLikeResponseDto(
    @SerialName("show_dishes_rate") val showDishesRate: Boolean = false,
)
