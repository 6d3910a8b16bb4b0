/*
 * Copies the newBadgesEnabled flag from the first emitted settings into the isNewBadges field of
 * the menu state.
 */
package app.catalog

import app.config.RemoteSettingsImpl as SettingsStore
import app.settings2.Settings as Settings2
import kotlinx.coroutines.flow.first

class PremiumStateUpdater(private val viewModel: CatalogViewModel) {
    suspend fun update() {
        // first() takes a single snapshot, so later settings changes are not applied by this call.
        val settings = (viewModel.remoteSettings as SettingsStore).observeSettings().first()
        val enabled = settings.newBadgesEnabled
        viewModel.updateState(viewModel.menuState) { it.copy(isNewBadges = enabled) }
    }
}
