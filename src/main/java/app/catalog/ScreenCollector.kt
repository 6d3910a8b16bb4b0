package app.catalog

import app.combo.ProductRepository
import app.menu.MenuFetcher
import com.google.android.gms.internal.measurement.m4_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScreenCollector(private val viewModel: CatalogViewModel) {
    suspend fun collect(scope: CoroutineScope) {
        // Both launches are fire-and-forget in the given scope and are not awaited before
        // collection starts.
        scope.launch { LoadKitchenStatusSuspend(viewModel) }
        scope.launch { FetchStateSuspend(viewModel) }

        val menuFlow = (viewModel.menuInteractor as MenuFetcher).menuData
        val productsFlow = m4_2.E0(
            ((viewModel.menuInteractor as MenuFetcher).productsRepository as ProductRepository).productsState
        )

        // Keeps only the first part of the menu data and builds the Triple that
        // SectionsCollector.collect expects: catalog, products, delivery states.
        val adminFlow = m4_2.K0(
            m4_2.K0(menuFlow, productsFlow) { t1, t2 ->
                t1.first to t2
            },
            viewModel.storeReviewTracker.deliveryStates
        ) { t1, t2 ->
            Triple(t1.first, t1.second, t2)
        }
        val sectionsCollector = SectionsCollector(viewModel)

        m4_2.n0(adminFlow, sectionsCollector::collect)
    }
}
