/*
 * Reloads the menu for each menu-update event. When the event lists sources, it first replaces the
 * MenuFetcher's update job with one given a deadline five seconds ahead.
 */
package app.catalog

import app.menu.MenuFetcher
import app.menu.UpdateMenuBlock
import menu.response.MenuUpdateResponse
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class MenuUpdateCollector(private val viewModel: CatalogViewModel) : FlowCollector<MenuUpdateResponse> {
    override suspend fun emit(value: MenuUpdateResponse) {
        syncMenu(value)
    }

    suspend fun syncMenu(event: MenuUpdateResponse) {
        val interactor = viewModel.menuInteractor
        val sources = event.sources
        if (sources.isNotEmpty()) {
            // For example, an uptime of 120000 ms gives a deadline of 125000.
            val deadline = SystemClock.uptimeMillis() + 5000L
            val fetcher = interactor as MenuFetcher
            // Cancelling first stops an older job from running beside the new one.
            fetcher.job?.cancel(null)
            fetcher.job = viewModel.viewModelScope.launch { UpdateMenuBlock(deadline, sources, fetcher).run() }
        }
        // Runs whether or not the event listed sources.
        viewModel.menuInteractor.loadMenu(true)
    }
}
