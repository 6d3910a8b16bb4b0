/*
 * Suspends while it collects the repository's basket flow, sending each basket through
 * ReloadHandler's basket branch.
 */
package app.order

import kotlinx.coroutines.CoroutineScope

class LoadContinuation(private val viewModel: CartViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.basketRepository.basketFlow()
        flow.collect(ReloadHandler(viewModel, 0))
    }
}
