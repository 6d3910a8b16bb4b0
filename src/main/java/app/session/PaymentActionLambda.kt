/*
 * No-argument callback bound to one payment way that sends an event to the view model when
 * invoked.
 */
package app.session

import app.payment.Payment as PaymentWay

public class PaymentActionLambda(private val viewModel: PaymentsViewModel, private val paymentWay: PaymentWay, private val variant: Int) : () -> Unit {
    override fun invoke() {
        // Variant 0 sends OnPaymentClicked, and every other variant sends OnRemoveClicked, so any
        // value besides 0 means remove.
        when (variant) {
            0 -> viewModel.onEvent(OnPaymentClicked(paymentWay))
            else -> viewModel.onEvent(OnRemoveClicked(paymentWay))
        }
    }
}
