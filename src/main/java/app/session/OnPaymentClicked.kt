/*
 * Event that PaymentActionLambda variant 0 passes to PaymentsViewModel.onEvent, carrying the
 * chosen payment way.
 */
package app.session

import app.payment.Payment as PaymentWay

public data class OnPaymentClicked(val paymentWay: PaymentWay) : ModelBase("OnPaymentClicked") {
}
