/*
 * Caches the kitchen list so that concurrent first loads share a single fetch. A read of
 * cachedKitchens without the lock comes first, then a second check under the mutex, then
 * KitchenListFetcher runs on the io dispatcher and fills the cache itself.
 */
package app.map

import app.address.Kitchen
import kotlinx.coroutines.sync.Mutex
import scope.CoroutineDispatchers
import kotlinx.coroutines.withContext
import io.ktor.client.HttpClient

class KitchenRepository(
    val httpClient: HttpClient,
    private val coroutineDispatchers: CoroutineDispatchers
) : KitchenDataSource {

    private val loadMutex: Mutex = Mutex()
    var cachedKitchens: List<Kitchen>? = null

    suspend fun loadKitchens(): List<Kitchen> {
        val existing = cachedKitchens
        if (existing != null) return existing

        loadMutex.lock(null)
        try {
            // Another caller may have filled the cache while this one waited for the lock
            val useCached = cachedKitchens
            if (useCached != null) {
                return useCached
            }

            // A failed fetch returns an empty list that is never cached, so the next call tries
            // again.
            return try {
                withContext(coroutineDispatchers.io) {
                    KitchenListFetcher(this@KitchenRepository).fetch()
                }
            } catch (e: Exception) {
                emptyList()
            }
        } finally {
            loadMutex.unlock(null)
        }
    }
}
