/*
 * Collects the current delivery address into a SelectedAddressCollector bound to this view model,
 * suspending while the collection runs.
 */
package app.catalog

import app.address.flow.DeliveryAddressViewModel

internal suspend fun CatalogViewModel.collectSelectedAddress() {
    (addressInteractor as DeliveryAddressViewModel).currentAddress.collect(
        SelectedAddressCollector(this)
    )
}
