/*
 * Result carrying an order id and wallet option under the Sec3dWrapperOnSuccess tag.
 */
package app.error2

import payment.card.WalletOption

class Sec3dSuccess(val orderId: String, token: String, val payParams: WalletOption) :
    WrapperFailure("Sec3dWrapperOnSuccess")
