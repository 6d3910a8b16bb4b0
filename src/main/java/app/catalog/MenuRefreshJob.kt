package app.catalog

import kotlinx.coroutines.flow.filterNotNull
import app.address.flow.DeliveryAddressViewModel

/**
 * Collects the delivery address flow of [owner] into a [CatalogFlowCollector].
 *
 * @param owner Captured catalog ViewModel instance.
 */
internal class MenuRefreshJob(val owner: CatalogViewModel) {
    suspend fun run() {
        // The cast throws ClassCastException unless addressInteractor is a
        // DeliveryAddressViewModel.
        val deliveryAddressFlow =
            (owner.addressInteractor as DeliveryAddressViewModel).addresses
        val sharedFlow = deliveryAddressFlow.filterNotNull()
        
        // Passes 0, where MenuPrefetchJob passes 1 to the same collector type.
        sharedFlow.collect(CatalogFlowCollector(owner, 0))
    }
}
