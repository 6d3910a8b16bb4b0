/*
 * Feeds the catalog an address picked from the known addresses and the user's last location. Both
 * flows drop nulls, and combine reruns owner.nearbyAddress whenever either one emits. Each
 * non-null result goes to a CatalogFlowCollector built with 1.
 */
package app.catalog

import app.address.flow.DeliveryAddressViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import app.session2.LocationController

/**
 * Combines the address flow with the last location flow and collects the
 * result into a [CatalogFlowCollector].
 */
internal class MenuPrefetchJob(
    private val owner: CatalogViewModel
) {

    suspend fun run() {
        val locationFlow = (owner.userLocationRepository as LocationController).lastLocation
        val mappedLocationFlow = locationFlow.filterNotNull()
        val addressFlow = (owner.addressInteractor as DeliveryAddressViewModel).addresses.filterNotNull()
        // combine emits nothing until both flows have produced at least one value.
        val combinedFlow = combine(addressFlow, mappedLocationFlow) { addresses, location -> owner.nearbyAddress(addresses, location) }.filterNotNull()
        combinedFlow.collect(CatalogFlowCollector(owner, 1))
    }
}
