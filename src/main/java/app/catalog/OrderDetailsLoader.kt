package app.catalog

import app.flow.StateUpdater
import kotlinx.coroutines.flow.first

class OrderDetailsLoader(
    private val viewModel: CatalogViewModel
) {
    suspend fun load() {
        // Only the first emitted settings value is read, so later changes do not rerun this load.
        val settings = viewModel.remoteSettings.settingsFlow().first()
        if (!settings.showStoreReview) return

        val data = viewModel.storeReviewInteractor.fetchReviewData()
        viewModel.updateState(viewModel.menuState, StateUpdater.UpdateStoreReview(data))
    }
}
