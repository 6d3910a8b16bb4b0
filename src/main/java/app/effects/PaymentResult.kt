package app.effects

/**
 * The outcome of a payment: PaymentSuccess, PaymentError, or PayRequest when a 3-D Secure step
 * must follow.
 */
sealed class PaymentResult
