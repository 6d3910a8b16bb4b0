package app.effects

import payment.card.WalletOption
import payment.models.Sec3dData

/**
 * This is a plain class, not a data class, so two instances compare by identity only.
 */
class PayRequest(val payParams: WalletOption, val data: Sec3dData) : PaymentResult()

/** The wallet's pay params to confirm with 3-D Secure. */
val PayRequest.params: WalletOption get() = payParams

/** The 3-D Secure step's data. */
val PayRequest.method: Sec3dData get() = data
