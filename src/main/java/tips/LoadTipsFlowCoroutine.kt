/*
 * Runs the pay-tip action: it marks the state as paying, submits the pending order, then reads the
 * selected tip and payment from the current state. Without a tip, a visible payment or a non-zero
 * amount, it only navigates away after a delay. Otherwise it maps the payment to a wallet option,
 * logs an analytics event and pays through a use case built for this tip. It then routes the
 * result to an error, a confirmation screen, or clearing feedback and navigating.
 */
package tips

import analytics2.AnalyticsHelper
import analytics2.logEvent
import errors.ShowableException
import payment.card.CardMethod
import payment.card.CardPayParams
import payment.card.NewCardOption
import payment.card.WalletOption
import payment.card.SberPayCardOption
import payment.card.SberPayWalletOption
import app.effects.PayRequest
import app.effects.PaymentError
import app.effects.PaymentSuccess
import app.effects.SelectablePayment
import payment.models.Tips as TipsPayParams
import tipsupdates.TipsStateUpdates

class LoadTipsFlowCoroutine(val vm: TipsViewModel) {
    suspend operator fun invoke() {
        vm.updateState(TipsStateUpdates.beforePay)
        vm.submitPendingOrder()
        val selectedTip = vm.state.tips.firstOrNull { it.selected }
        var selectedPayment: SelectablePayment? = vm.state.payments.firstOrNull { it.isSelected }
        // When payments are hidden the selected one is ignored, so the flow ends at the navigation
        // check below.
        if (!vm.state.showPayments) {
            selectedPayment = null
        }
        // A missing tip or payment is not reported as an error; the screen simply closes after the
        // delay.
        if (selectedTip == null || selectedPayment == null) {
            vm.navigateAfterDelay()
            return
        }
        val amount = selectedTip.value
        if (amount == null || amount == 0) {
            vm.navigateAfterDelay()
            return
        }
        val orderId = vm.orderId
        val method = selectedPayment.payment
        // A saved card pays by its signature. The new-card option opens a separate screen with the
        // order id and amount and returns here, before any analytics or payment.
        val option: WalletOption = when (method) {
            is CardMethod -> CardPayParams(method.cardSignature)
            NewCardOption.instance -> {
                vm.updateState(TipsStateUpdates.beforeNewCard)
                vm.sendEvent(OpenNewCard(orderId, amount))
                return
            }
            SberPayCardOption.instance -> SberPayWalletOption.instance
            // No other card option reaches the tips payment.
            else -> throw IllegalStateException("Unknown payment method ${method.label()}")
        }
        // Each of the two trackers gets the same label. A user-entered tip is always "ownsum";
        // otherwise the amount is matched against the pending order's low and then high value. For
        // example, 100 with low 100 logs "low", and an unmatched amount logs an empty label.
        arrayOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth).forEach { tracker ->
            val label = when {
                selectedTip.type == ActionButton.USER -> "ownsum"
                amount == 0 -> "zero"
                amount == vm.pendingOrder?.low -> "low"
                amount == vm.pendingOrder?.high -> "high"
                else -> ""
            }
            tracker.logEvent("tips", *arrayOf("value" to label))
        }
        val tips = TipsPayParams(orderId, amount, vm.source.name.lowercase())
        val payUseCase = vm.payUseCaseFactory.create(tips)
        val result = payUseCase.pay(option)
        // afterPay is applied before the result is inspected, so every outcome starts from the
        // post-payment state; unrecognised result types stop here.
        vm.updateState(TipsStateUpdates.afterPay)
        when (result) {
            is PaymentError -> vm.errorSender.send(ShowableException(result.error))
            is PayRequest -> {
                vm.updateState(TipsStateUpdates.beforePaymentConfirmation)
                vm.sendEvent(OpenSec3d(option, result.data))
            }
            is PaymentSuccess -> {
                vm.feedbackUseCase.clear()
                vm.navigateAfterDelay()
            }
            else -> {
            }
        }
    }
}
