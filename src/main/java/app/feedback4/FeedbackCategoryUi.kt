package app.feedback4

/**
 * One dish of the order as the feedback widget shows it.
 */
data class FeedbackCategoryUi(
    val id: String,
    val name: String,
    val image: String,
)
