/*
 * Saves the chosen SelectablePayment's underlying payment through the payments use case.
 */
package tips

import app.effects.SelectablePayment

class SubmitTipCoroutine(
    val vm: TipsViewModel,
    val payment: SelectablePayment,
) {
    suspend operator fun invoke() {
        vm.paymentsUseCase.savePaymentId(payment.payment)
    }
}
