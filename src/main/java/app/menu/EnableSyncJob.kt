/*
 * Calls the products repository's getCustomItems with true inside a coroutine scope, discarding
 * any exception it throws.
 */
package app.menu

import kotlinx.coroutines.CoroutineScope

internal class EnableSyncJob(private val syncer: MenuFetcher) {
    suspend operator fun CoroutineScope.invoke() {
        try {
            syncer.productsRepository.getCustomItems(true)
        } catch (ignore: Exception) {
            // Failures are deliberately ignored.
        }
    }
}
