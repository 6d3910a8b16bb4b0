package app.catalog

import app.store.dispatch.AudioSource
import com.google.android.gms.internal.measurement.m4_2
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
        val deliveryAddressFlow: AudioSource =
            (owner.addressInteractor as DeliveryAddressViewModel).addressesFlow
        val sharedFlow = m4_2.E0(deliveryAddressFlow)
        
        // Passes 0, where MenuPrefetchJob passes 1 to the same collector type.
        sharedFlow.collect(CatalogFlowCollector(owner, 0))
    }
}
