/*
 * Event tagged "Success" holding the order id, token and wallet option; hashCode folds payParams,
 * orderId and token, in that order, with multiplier 31.
 */
package payment.sec3d

import payment.card.WalletOption

data class PaymentSuccess(val orderId: String, val token: String, val payParams: WalletOption) : BaseEvent("Success") {
    override fun hashCode(): Int = (payParams.hashCode() * 31 + orderId.hashCode()) * 31 + token.hashCode()

    override fun toString(): String = "Success(payParams=$payParams, orderId=$orderId, token=$token)"
}
