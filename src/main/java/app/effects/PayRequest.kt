package app.effects

import payment.card.WalletOption
import payment.models.Sec3dData

/**
 * This is a plain class, not a data class, so two instances compare by identity only.
 */
class PayRequest(val payParams: WalletOption, val data: Sec3dData) : PaymentResult()
