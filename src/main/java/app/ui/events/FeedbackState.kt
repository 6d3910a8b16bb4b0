package app.ui.events

import app.feedback.model.Feedback

/**
 * The order's feedback widget: the feedback to rate (null hides the widget) and one progress flag
 * per feedback request (like, dislike, close).
 */
data class FeedbackState(
    val feedback: Feedback?,
    val likeProgress: Boolean,
    val dislikeProgress: Boolean,
    val closeProgress: Boolean,
)
