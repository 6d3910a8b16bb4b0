/*
 * Waits a fixed delay, then starts a menu refresh for each listed page.
 */
package app.menu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SyncAllPagesJob(
    private val delayBeforeExecution: Long,
    private val pageIds: List<String>,
    private val syncer: MenuFetcher
) {
    suspend operator fun CoroutineScope.invoke() {
        delay(delayBeforeExecution)
        // Each page gets its own child coroutine in the receiver scope, and invoke returns without
        // awaiting them.
        pageIds.forEach { pageId -> launch { MenuFetcher.refreshMenu(pageId, syncer) } }
    }
}
