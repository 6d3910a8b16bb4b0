/*
 * Handles a chosen address: null launches an address refresh, a repeat clears the selection, and
 * otherwise the MENU data replaces the screen's categories.
 */
package app.catalog

import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoadMenuJob(private val scope: CoroutineScope, private val viewModel: CatalogViewModel) : suspend (Address?) -> Unit {
    override suspend operator fun invoke(address: Address?) {
        if (address == null) {
            // Launched, not awaited; the steps below run right away.
            scope.launch { viewModel.refreshAddress() }
        }
        val previous = viewModel.selectedAddress.value
        // Matches too when both addresses are null.
        if (previous?.address == address?.address) viewModel.selectedAddress.value = null
        val isLoading = AppUtils.fetchAndAwaitResult(viewModel.dispatchers)
        // Only true stops here; null continues.
        if (isLoading == true) return
        if (address == null) return
        viewModel.userLocationRepository.trackKitchenSelected()
        val items = d_2.R1(viewModel.menuInteractor.getMenuData(MenuType.MENU))
        viewModel.updateState(viewModel.screenState, MenuStateUpdater(0, items))
    }
}
