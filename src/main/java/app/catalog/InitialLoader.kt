/*
 * Reads one settings snapshot on first load and emits a StoreReviewEvent when new-user stories are
 * enabled and the address interactor has no last result.
 */
package app.catalog

import app.config.RemoteSettingsImpl as SettingsStore
import app.settings2.Settings as Settings2
import kotlinx.coroutines.flow.first

internal class InitialLoader(private val viewModel: CatalogViewModel) {
    suspend fun load() {
        val settings = (viewModel.remoteSettings as SettingsStore).observeSettings().first()
        val hasAddress = viewModel.addressInteractor.lastResult == null
        if (settings.showNewUserStories && hasAddress) {
            viewModel.eventChannel.emit(StoreReviewEvent())
        }
    }
}
