package app.catalog

import app.address.flow.DeliveryAddressViewModel
import com.google.android.gms.internal.measurement.m4_2
import app.session2.LocationController

/**
 * Combines the address flow with the last location flow and collects the
 * result into a [CatalogFlowCollector].
 */
internal class MenuPrefetchJob(
    private val owner: CatalogViewModel
) {

    suspend fun run() {
        // Both casts throw ClassCastException if the repositories are of another type.
        val locationFlow = m4_2.E0((owner.userLocationRepository as LocationController).lastLocation)
        val mappedLocationFlow = z4.u_2(locationFlow, 23)
        val addressFlow = m4_2.E0((owner.addressInteractor as DeliveryAddressViewModel).addressesFlow)
        val combinedFlow = m4_2.E0(m4_2.l1(ok.e1_2(addressFlow, mappedLocationFlow, n5.o_2(9, null), 1)))
        // Passes 1, where MenuRefreshJob passes 0 to the same collector type.
        combinedFlow.collect(CatalogFlowCollector(owner, 1))
    }
}
