/*
 * Event carrying the payment method the user switched to on the tips popup.
 */
package tips

import app.effects.SelectablePayment

data class OnPaymentMethodChanged(val payment: SelectablePayment) : TipsEvent("OnPaymentMethodChanged")
