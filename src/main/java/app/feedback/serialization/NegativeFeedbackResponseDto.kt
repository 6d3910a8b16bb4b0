package app.feedback.serialization

import kotlinx.serialization.Serializable

/**
 * The answer to a dislike: the follow-up question, or none.
 */
@Serializable
data class NegativeFeedbackResponseDto(
    val question: QuestionDto? = null,
)
