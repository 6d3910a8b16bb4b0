package app.menu

import android.os.SystemClock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Refreshes the menu's [sources] ("menu", "menu_items") that a live update named, one after the
 * other, until the [deadline] (an uptime in milliseconds) passes; what is left then is dropped.
 */
class UpdateMenuBlock(
    private val deadline: Long,
    private val sources: List<String>,
    private val fetcher: MenuFetcher
) {
    suspend fun run() {
        withTimeoutOrNull(deadline - SystemClock.uptimeMillis()) {
            for (source in sources) {
                MenuFetcher.refreshMenu(source, fetcher)
            }
        }
    }
}
