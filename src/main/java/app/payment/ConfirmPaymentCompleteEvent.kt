package app.payment

import app.effects.PaymentResult

/**
 * The payment's confirmation step has completed; the screen's callback receives its result
 * (DeferredAction kind 26).
 */
data class ConfirmPaymentCompleteEvent(
    val result: PaymentResult,
)
