/*
 * Reads the first emitted remote settings and stops unless showStoreReview is set. Otherwise it
 * fetches review data and stores it in menuState's storeReview.
 */
package app.catalog

import kotlinx.coroutines.flow.first

class OrderDetailsLoader(
    private val viewModel: CatalogViewModel
) {
    suspend fun load() {
        val settings = viewModel.remoteSettings.observeSettings().first()
        if (!settings.showStoreReview) return

        val data = viewModel.storeReviewInteractor.fetchReviewData()
        viewModel.updateState(viewModel.menuState) { it.copy(storeReview = data) }
    }
}
