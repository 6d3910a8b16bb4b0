package app.coroutine

import kotlinx.coroutines.withContext
import tordelix.impl.TordeLixContext
import tordelix.impl.getTordeLixCoroutine

/**
 * Loads the context's fake door ahead of its screen. [prefetched] keeps the last door loaded; a
 * failed load leaves it as it was.
 */
class TordeLixPrefetcher(private val context: TordeLixContext) {
    @Volatile
    var prefetched: TordeLix? = null
        private set

    suspend fun prefetch(): TordeLix? = withContext(context.dispatchers.io) {
        runCatching { context.getTordeLixCoroutine() }.getOrNull()
    }?.also { prefetched = it }
}
