/*
 * Failure result carrying a reason and its wallet option under a fixed tag.
 */
package app.error2

import payment.card.WalletOption

class Sec3dError(val reason: String, val payParams: WalletOption) :
    WrapperFailure("Sec3dWrapperOnError")
