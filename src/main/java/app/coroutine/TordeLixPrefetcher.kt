package app.coroutine

import kotlinx.coroutines.withContext
import tordelix.impl.TordeLixContext
import tordelix.impl.getTordeLixCoroutine

/**
 * Loads the context's fake door ahead of its screen; a failed load gives null.
 */
class TordeLixPrefetcher(private val context: TordeLixContext) {
    suspend fun prefetch(): TordeLix? = withContext(context.dispatchers.io) {
        runCatching { context.getTordeLixCoroutine() }.getOrNull()
    }
}
