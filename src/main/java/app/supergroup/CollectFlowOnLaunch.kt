/*
 * Suspends while collecting the view model's non-null filter state into a ScreenFlowCollector.
 */
package app.supergroup

import app.popup.PopupChannel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

internal class CollectFlowOnLaunch(
    private val viewModel: SuperGroupViewModel
) {
    suspend fun run() {
        // Consecutive values that PopupChannel.TRANSFORM judges equal are dropped.
        viewModel.filterState.filterNotNull().distinctUntilChanged(PopupChannel.TRANSFORM)
            .collect(ScreenFlowCollector(viewModel, 1))
    }
}
