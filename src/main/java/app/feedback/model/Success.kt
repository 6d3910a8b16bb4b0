package app.feedback.model

// Represents the successful feedback state; the feedback may be absent.
data class Success(val feedback: Feedback?) : FeedbackState()
