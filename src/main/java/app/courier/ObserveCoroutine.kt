package app.courier

import feedback.Empty
import app.feedback.model.Success
import kotlinx.coroutines.CoroutineScope
import reducers.ResultReducer

class ObserveCoroutine(
    private val viewModel: DetailOrderViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Does nothing while no order is loaded.
        val order = viewModel.currentState.order ?: return
        val result = viewModel.getFeedbackUseCase.load(order.id)
        // Only a Success result updates state; Empty and other results are ignored.
        if (result != Empty && result is Success) {
            viewModel.updateState(ResultReducer(result, 1))
        }
    }
}
