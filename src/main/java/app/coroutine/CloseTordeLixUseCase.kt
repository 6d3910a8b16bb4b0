package app.coroutine

import kotlinx.coroutines.withContext
import tordelix.impl.TordeLixContext
import tordelix.impl.closeTordeLixAnswerCoroutine

/**
 * The user closed the fake door without trying it: the "closed" answer goes to the server.
 */
class CloseTordeLixUseCase(private val context: TordeLixContext) {
    suspend operator fun invoke() = withContext(context.dispatchers.io) {
        context.closeTordeLixAnswerCoroutine()
    }
}
