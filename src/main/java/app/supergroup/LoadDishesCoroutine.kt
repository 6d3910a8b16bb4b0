/*
 * Runs the filter-state collection on the view model's main dispatcher and suspends until it ends.
 */
package app.supergroup

import kotlinx.coroutines.withContext as runOn

internal class LoadDishesCoroutine(
    private val viewModel: SuperGroupViewModel
) {
    suspend fun run() {
        runOn(viewModel.dispatchers.main) {
            CollectFlowOnLaunch(viewModel).run()
        }
    }
}
