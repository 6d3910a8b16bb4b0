package app.feedback.serialization

import kotlinx.serialization.Serializable

/**
 * A dish of the order the feedback asks about.
 */
@Serializable
data class LastFeedbackItem(
    val id: String,
    val name: String,
    val image: String = "",
)
