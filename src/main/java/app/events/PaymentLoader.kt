package app.events

import app.config.RemoteSettingsImpl as RemoteSettingsRepository
import app.settings2.EventTrigger
import app.settings2.Settings as Settings2
import com.google.android.gms.internal.measurement.m4_2

/** Читает настройку оплаты и передаёт её во вью-модель вместе с ключом */
class PaymentLoader(
    private val viewModel2: NewCardViewModel,
    private val key: String
) {
    suspend fun load() {
        // Reads the settings once per call; a result that is not Settings2 throws
        // ClassCastException.
        val settings = m4_2.F0((viewModel2.remoteSettings as RemoteSettingsRepository).observeSettings()) as Settings2
        // A missing PAYMENT entry yields null, which is passed on as parameter; a value that is
        // not a String throws.
        val paymentProvider = settings.values[EventTrigger.PAYMENT] as String?

        viewModel2.onAction(
            DetailOrderDto(
                key = key,
                parameter = paymentProvider
            )
        )
    }
}
