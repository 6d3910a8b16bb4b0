/*
 * Starts the menu screen's work: three jobs in the given scope for data refresh, order actions and
 * menu loading. It then collects the kitchen menu, custom items and delivery states, joined into a
 * Triple, into SectionsCollector.
 */
package app.catalog

import app.menu.MenuFetcher
import app.combo.ProductsRepository
import app.combo.ProductRepository
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MenuScreenLauncher(private val viewModel: CatalogViewModel) {
    /**
     * Suspends while the combined flow is collected. Combine emits only after each source has
     * emitted once, and nulls from the caches are skipped.
     */
    suspend fun run(scope: CoroutineScope) {
        scope.launch { DataRefresher(viewModel).refresh() }
        scope.launch { OrderActionRunner(viewModel).run() }
        scope.launch { viewModel.MenuLoadCoroutine() }
        val productRepo = (viewModel.menuInteractor as MenuFetcher).productsRepository as ProductsRepository

        (
            combine(
                combine(
                    (productRepo as ProductRepository).kitchenCache.filterNotNull(),
                    (productRepo as ProductRepository).customItemsCache.filterNotNull()
                ) { menu, sections -> Pair(menu, sections) },
                viewModel.storeReviewTracker.deliveryStates
            ) { (menu, sections), selections -> Triple(menu, sections, selections) }
        ).collect { SectionsCollector(viewModel).collect(it) }
    }
}
