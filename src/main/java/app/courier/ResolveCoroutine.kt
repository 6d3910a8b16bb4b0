/*
 * Resolves the feedback held in a FeedbackState through a supplied suspend function. When the
 * result is not null, it clears the stored feedback, updates the screen state and passes the
 * result to onSuccess. When the feedback or the result is missing, it sends a ShowableException
 * instead. Each of the three return paths ends by calling onFinished(false).
 */
package app.courier

import app.chat.ui.ChatLambdaSelector
import app.ui.events.DetailOrderScreenState
import app.ui.events.FeedbackState
import errors.ShowableException
import kotlinx.coroutines.CoroutineScope

class ResolveCoroutine<T : Any>(
    private val request: FeedbackState,
    private val resolve: suspend (String) -> T?,
    private val viewModel: DetailOrderViewModel,
    private val onSuccess: (T) -> Any?,
    private val onFinished: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val target = request.feedback
        if (target == null) {
            viewModel.errorSender.send(ShowableException(null))
            onFinished(false)
            return
        }
        // If resolve throws, none of the later steps run, onFinished included.
        val result = resolve(target.id)
        if (result == null) {
            viewModel.errorSender.send(ShowableException(null))
            onFinished(false)
            return
        }
        viewModel.getFeedbackUseCase.clear()
        viewModel.updateState { ChatLambdaSelector.instance18(this) as DetailOrderScreenState }
        onSuccess(result)
        onFinished(false)
    }
}
