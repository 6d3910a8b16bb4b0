/*
 * Event that PaymentActionLambda sends for any non-zero variant, carrying the payment way to
 * remove.
 */
package app.session

import app.payment.Payment as PaymentWay

public data class OnRemoveClicked(val paymentWay: PaymentWay) : ModelBase("OnRemoveClicked") {
}
