/*
 * Asks the repository about the given address key and, only when it answers true, launches four
 * independent reloads in the supplied scope: addresses, basket, sync, and menu with flush.
 */
package app.address.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StartupAddressJob(
    private val viewModel: DeliveryAddressViewModel,
    private val addressKey: String,
) {

    /**
     * Repository exceptions reach the caller; the reloads are not awaited, so their order and
     * failures never affect the returned value.
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        val isServedAddress = viewModel.addressListRepository.getCurrentAddress(addressKey)
        if (isServedAddress) {
            scope.launch { viewModel.loadAddresses() }
            scope.launch { viewModel.basketInteractor.refreshBasket() }
            scope.launch { viewModel.menuInteractor.syncAll() }
            scope.launch { viewModel.menuInteractor.loadMenu(flush = true) }
        }
        return isServedAddress
    }
}
