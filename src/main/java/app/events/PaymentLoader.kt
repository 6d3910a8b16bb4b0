package app.events

import app.config.RemoteSettingsImpl as RemoteSettingsRepository
import app.settings2.EventTrigger
import app.settings2.Settings as Settings2
import kotlinx.coroutines.flow.first

/** Читает настройку оплаты и передаёт её во вью-модель вместе с ключом */
class PaymentLoader(
    private val viewModel2: NewCardViewModel,
    private val key: String
) {
    suspend fun load() {
        // Reads the settings once per call; a result that is not Settings2 throws
        // ClassCastException.
        val settings = (viewModel2.remoteSettings as RemoteSettingsRepository).observeSettings().first() as Settings2
        // A missing PAYMENT entry yields null, which is passed on as the CSAT question id; a value that is
        // not a String throws.
        val paymentProvider = settings.activeCsat[EventTrigger.PAYMENT.name] as String?

        viewModel2.sendAction(
            SuccessAction(
                orderId = key,
                csatQuestionId = paymentProvider
            )
        )
    }
}
