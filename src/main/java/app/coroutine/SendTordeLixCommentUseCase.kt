package app.coroutine

import kotlinx.coroutines.withContext
import tordelix.impl.TordeLixContext
import tordelix.impl.successTordeLixAnswerCoroutine

/**
 * The user answered the fake door: the "success" answer goes to the server with their comment.
 */
class SendTordeLixCommentUseCase(private val context: TordeLixContext) {
    suspend operator fun invoke(comment: String) = withContext(context.dispatchers.io) {
        context.successTordeLixAnswerCoroutine(comment)
    }
}
