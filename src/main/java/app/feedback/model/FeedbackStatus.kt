package app.feedback.model

/**
 * The status of an order's feedback; PENDING means it still waits for the user's answer.
 */
enum class FeedbackStatus {
    PENDING,
}
