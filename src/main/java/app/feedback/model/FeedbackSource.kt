package app.feedback.model

/**
 * Where a feedback request comes from: the new or the old feedback widget on the main screen, or
 * the orders screens.
 */
enum class FeedbackSource {
    NEW_WIDGET,
    OLD_WIDGET,
    ORDERS
}
