package app.navigation

import app.effects.PaymentResult

/**
 * A CreateOrderState that carries a PaymentResult. Equality compares that result.
 */
data class Result(
    val data: PaymentResult
) : CreateOrderState()

/** The payment result this state carries. */
val Result.result: PaymentResult get() = data
