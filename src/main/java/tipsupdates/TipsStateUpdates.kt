package tipsupdates

import tips.TipsState

/**
 * The loading flag of the tips popup around a tip payment.
 */
object TipsStateUpdates {
    /** The payment starts. */
    val beforePay: TipsState.() -> TipsState = { copy(isLoading = true) }

    /** The new-card screen takes over the payment. */
    val beforeNewCard: TipsState.() -> TipsState = { copy(isLoading = false) }

    /** The payment has answered. */
    val afterPay: TipsState.() -> TipsState = { copy(isLoading = false) }

    /** The payment waits for the 3-D Secure confirmation. */
    val beforePaymentConfirmation: TipsState.() -> TipsState = { copy(isLoading = false) }
}
