package app.catalog

import com.google.android.gms.internal.measurement.m4_2
import kotlinx.coroutines.CoroutineScope

class CollectStatusJob(private val viewModel: CatalogViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until collection ends; each status goes to updateBanner.
        m4_2.E0(viewModel.feedbackRepository.status).collect { viewModel.updateBanner(it) }
    }
}
