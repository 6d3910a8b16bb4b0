package app.coroutine

import kotlinx.coroutines.withContext
import tordelix.impl.TordeLixContext
import tordelix.impl.getTordeLixCoroutine

/**
 * The fake door to show: its question and success screens, or null when it can't be loaded.
 */
class ConsumeTordeLixUseCase(private val context: TordeLixContext) {
    suspend fun consume(): TordeLix? = withContext(context.dispatchers.io) {
        runCatching { context.getTordeLixCoroutine() }.getOrNull()
    }
}
