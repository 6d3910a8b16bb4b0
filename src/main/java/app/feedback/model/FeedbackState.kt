package app.feedback.model

/**
 * The result of looking up an order's feedback: Success, with the feedback when there is one, or
 * EmptyState when the lookup failed.
 */
abstract class FeedbackState
