/*
 * Chooses where to go after a successful payment. If the remote settings hold a non-blank CSAT
 * reason for the PAYMENT trigger, it opens the survey with that reason. Otherwise it opens the
 * order.
 */
package app.basket2

import app.basket2.BasketViewModel as CheckoutViewModel
import app.screen.events2.ClickEvent
import app.screen.events2.OpenCsatAction
import app.screen.events2.OpenOrderAction
import app.screen.events2.Sec3dSuccessEvent
import app.settings2.EventTrigger
import kotlinx.coroutines.flow.first

private class PaymentMethodRouter(
        private val viewModel: CheckoutViewModel,
        private val paymentInfo: ClickEvent) {

    suspend fun run() {
        val settings = viewModel.remoteSettings.observeSettings().first()
        val paymentCsatReason = settings.activeCsat[EventTrigger.PAYMENT.name] as String?
        if (paymentCsatReason.isNullOrBlank()) {
            // On this branch paymentInfo must be a Sec3dSuccessEvent, or the cast throws.
            viewModel.sendAction(OpenOrderAction((paymentInfo as Sec3dSuccessEvent).orderId))
        } else {
            viewModel.sendAction(OpenCsatAction(paymentCsatReason))
        }
    }
}
