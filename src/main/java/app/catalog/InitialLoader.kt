package app.catalog

import app.address.AddressInteractorImpl
import app.config.RemoteSettingsImpl as SettingsStore
import app.settings2.Settings as Settings2
import com.google.android.gms.internal.measurement.m4_2

internal class InitialLoader(private val viewModel: CatalogViewModel) {
    suspend fun load() {
        // Throws ClassCastException unless remoteSettings is a SettingsStore and the result is a
        // Settings2.
        val settings = m4_2.F0((viewModel.remoteSettings as SettingsStore).observe()) as Settings2
        val hasAddress = (viewModel.addressInteractor as AddressInteractorImpl).lastResult == null
        // Emits only when the flag is on and lastResult is null.
        if (settings.showNewUserStories && hasAddress) {
            viewModel.eventChannel.emit(StoreReviewEvent())
        }
    }
}
