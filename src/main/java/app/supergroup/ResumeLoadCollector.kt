/*
 * collectLatest cancels LoadMenuBlock's unfinished work on a menu emission when a newer one
 * arrives.
 */
package app.supergroup

import kotlinx.coroutines.flow.collectLatest

internal class ResumeLoadCollector(
    private val viewModel: SuperGroupViewModel
) {
    suspend fun collect() {
        viewModel.menuFetcher.getMenuData().collectLatest(LoadMenuBlock(viewModel))
    }
}
