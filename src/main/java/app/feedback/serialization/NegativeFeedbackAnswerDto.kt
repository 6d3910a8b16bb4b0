package app.feedback.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of a negative-feedback answer: the chosen reasons and the user's comment. */
@Serializable
class NegativeFeedbackAnswerDto(
    @SerialName("reasons")
    val reasons: List<String>,
    @SerialName("comment")
    val comment: String,
)
