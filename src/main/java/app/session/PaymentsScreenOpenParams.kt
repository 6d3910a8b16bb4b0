/*
 * Immutable value holding a Boolean flag and a PaymentSource type.
 */
package app.session

import payment.models.PaymentSource

public data class PaymentsScreenOpenParams(val showSberSpasiboClue: Boolean, val paymentSourceType: PaymentSource) {
}
