/*
 * Screen event pairing new-card pay params with 3-D Secure data; onError2 copies both into its
 * effects state.
 */
package app.events

import payment.card.NewCardPayParams
import payment.models.Sec3dData

data class Show3dSecAction(val payment: NewCardPayParams, val data: Sec3dData) :
    ScreenEvent("Show3dSec") {
    override fun toString(): String = "Show3dSec(payment=$payment, data=$data)"
}
