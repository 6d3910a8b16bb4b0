package app.effects

import payment.card.WalletOption

/**
 * Pays with a chosen wallet option. The outcome is a [PaymentSuccess], a [PaymentError], or a
 * [PayRequest] when a 3-D Secure step must follow.
 */
interface PaymentGateway {
    suspend fun pay(params: WalletOption): PaymentResult
}
