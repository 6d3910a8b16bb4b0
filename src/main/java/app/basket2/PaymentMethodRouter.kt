package app.basket2

import app.screen.events2.ClickEvent
import app.screen.events2.OpenCsatAction
import app.screen.events2.OpenOrderAction
import app.screen.events2.Sec3dSuccessEvent
import app.settings2.EventTrigger
import com.google.android.gms.internal.measurement.m4_2

private class PaymentMethodRouter(
        private val viewModel: CheckoutViewModel,
        private val paymentInfo: ClickEvent) {

    suspend fun run() {
        val settings = m4_2.F0(viewModel.remoteSettings.settingsFlow())
        val paymentCsatReason = settings.activeCsat[EventTrigger.PAYMENT]
        // A missing or blank PAYMENT CSAT reason opens the order instead. This branch requires
        // paymentInfo to be a Sec3dSuccessEvent, or the cast throws.
        if (paymentCsatReason.isNullOrBlank()) {
            viewModel.sendAction(OpenOrderAction((paymentInfo as Sec3dSuccessEvent).orderId))
        } else {
            viewModel.sendAction(OpenCsatAction(paymentCsatReason))
        }
    }
}
