package app.catalog

import app.config.RemoteSettingsImpl as SettingsStore
import app.settings2.Settings as Settings2
import com.google.android.gms.internal.measurement.m4_2
import coroutines.ModifyStateLambda

class PremiumStateUpdater(private val viewModel: CatalogViewModel) {
    suspend fun update() {
        // Reads the settings once; later changes to newBadgesEnabled are not picked up here.
        val settings = m4_2.F0((viewModel.remoteSettings as SettingsStore).observe()) as Settings2
        val enabled = settings.newBadgesEnabled
        viewModel.updateState(viewModel.menuState, ModifyStateLambda(7, enabled))
    }
}
