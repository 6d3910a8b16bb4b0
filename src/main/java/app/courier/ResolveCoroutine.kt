package app.courier

import contract.ResolveRequest
import errors.ShowableException
import kotlinx.coroutines.CoroutineScope
import state.StateUpdates

class ResolveCoroutine<T : Any>(
    private val request: ResolveRequest,
    private val resolve: suspend (String) -> T?,
    private val viewModel: DetailOrderViewModel,
    private val onSuccess: (T) -> Unit,
    private val onFinished: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val target = request.target
        // A missing target and a null result are handled alike: a ShowableException built from
        // null is sent and nothing else changes.
        if (target == null) {
            viewModel.errorSender.send(ShowableException(null))
            onFinished(false)
            return
        }
        val result = resolve(target.key)
        if (result == null) {
            viewModel.errorSender.send(ShowableException(null))
            onFinished(false)
            return
        }
        // Feedback is cleared and state marked loaded before onSuccess runs.
        viewModel.getFeedbackUseCase.clear()
        viewModel.updateState(StateUpdates.loaded)
        onSuccess(result)
        // onFinished receives false on every path, success included.
        onFinished(false)
    }
}
