/*
 * Starts kitchen-status and state loading in the given scope. It then combines menu data, the
 * non-null custom items cache and delivery states into triples and hands each triple to
 * SectionsCollector.
 */
package app.catalog

import app.combo.ProductRepository
import app.menu.MenuFetcher
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScreenCollector(private val viewModel: CatalogViewModel) {
    suspend fun collect(scope: CoroutineScope) {
        // Both loads run as separate child coroutines, so they do not hold up the collection
        // below.
        scope.launch { viewModel.LoadKitchenStatusSuspend()(this) }
        scope.launch { viewModel.FetchStateSuspend()(this) }

        val menuFlow = (viewModel.menuInteractor as MenuFetcher).getMenuData()
        val productsFlow = (
            ((viewModel.menuInteractor as MenuFetcher).productsRepository as ProductRepository).customItemsCache
        ).filterNotNull()

        // combine emits only after every source has emitted at least once, and then again whenever
        // any source changes.
        val adminFlow = combine(
            combine(menuFlow, productsFlow) { t1, t2 ->
                t1 to t2
            },
            viewModel.storeReviewTracker.deliveryStates
        ) { t1, t2 ->
            Triple(t1.first, t1.second, t2)
        }
        val sectionsCollector = SectionsCollector(viewModel)

        // Suspends for as long as the combined flow keeps emitting.
        adminFlow.collect(sectionsCollector::collect)
    }
}
