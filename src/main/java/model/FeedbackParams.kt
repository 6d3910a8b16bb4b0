package model

/**
 * The vote of one dish as it stood when it was submitted.
 */
data class FeedbackParams(
    val dishId: String,
    val rate: Int?,
    val comment: String,
)
