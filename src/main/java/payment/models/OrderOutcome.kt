package payment.models

/**
 * Outcome of an order payment request: [Success] with the order result or [Fail] with its cause.
 */
sealed class OrderOutcome
