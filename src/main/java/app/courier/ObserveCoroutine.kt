/*
 * Looks up stored feedback for the order in the current state and, when a Success comes back,
 * merges it into the screen state through ItemUpdater. If the state holds no order, it returns
 * early without doing a lookup.
 */
package app.courier

import app.catalog.ItemUpdater
import app.feedback.model.EmptyState
import app.feedback.model.Success
import app.ui.events.DetailOrderScreenState
import kotlinx.coroutines.CoroutineScope

class ObserveCoroutine(
    private val viewModel: DetailOrderViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val order = viewModel.getState().order ?: return
        val result = viewModel.getFeedbackUseCase.findFeedback(order.id)
        // Only a Success result updates state; EmptyState and other results are ignored.
        if (result != EmptyState.INSTANCE && result is Success) {
            viewModel.updateState { ItemUpdater(result, 1)(this) as DetailOrderScreenState }
        }
    }
}
