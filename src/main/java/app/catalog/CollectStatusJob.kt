/*
 * Forwards every non-null feedback event to updateBanner, suspending for as long as the event flow
 * keeps emitting.
 */
package app.catalog

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.CoroutineScope

class CollectStatusJob(private val viewModel: CatalogViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.getFeedbackUseCase.events.filterNotNull().collect { viewModel.updateBanner(it) }
    }
}
