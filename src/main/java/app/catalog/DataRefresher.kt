/*
 * Re-requests the current store through the view model's menu fetcher.
 */
package app.catalog

import app.menu.MenuFetcher

internal class DataRefresher(private val viewModel: CatalogViewModel) {
    suspend fun refresh() {
        (viewModel.menuInteractor as MenuFetcher).getCurrentStore()
    }
}
