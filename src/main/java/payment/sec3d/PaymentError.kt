/*
 * Event tagged "Error" that carries the failure message and the wallet option in use; hashCode
 * combines both fields.
 */
package payment.sec3d

import payment.card.WalletOption

data class PaymentError(val message: String, val payParams: WalletOption) : BaseEvent("Error") {
    override fun hashCode(): Int = payParams.hashCode() * 31 + message.hashCode()

    override fun toString(): String = "Error(payParams=$payParams, message=$message)"
}
