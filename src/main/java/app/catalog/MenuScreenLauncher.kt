package app.catalog

import app.menu.MenuFetcher
import app.combo.ProductsRepository
import com.google.android.gms.internal.measurement.m4_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MenuScreenLauncher(private val viewModel: CatalogViewModel) {
    suspend fun run(scope: CoroutineScope) {
        // The three loaders are launched without waiting, so they run alongside the flow below.
        scope.launch { DataRefresher(viewModel).run() }
        scope.launch { OrderActionRunner(viewModel).run() }
        scope.launch { MenuLoadCoroutine(viewModel).run() }
        val productRepo = (viewModel.menuInteractor as MenuFetcher).productsRepository as ProductsRepository

        // Menu and sections are paired first, then joined with the review tracker's selections
        // into the Triple that syncMenu takes.
        m4_2.n0(
            m4_2.K0(
                m4_2.K0(
                    m4_2.E0(productRepo.menuFlow),
                    m4_2.E0(productRepo.sectionsFlow)
                ) { menu, sections -> Pair(menu, sections) },
                viewModel.storeReviewTracker.selectionsFlow
            ) { (menu, sections), selections -> Triple(menu, sections, selections) }
        ) { viewModel.syncMenu(it) }
    }
}
