package app.catalog

import address.UserAddress
import app.address.flow.DeliveryAddressViewModel

internal suspend fun CatalogViewModel.saveListBanner(request: UserAddress) {
    // The cast throws ClassCastException unless addressInteractor is a DeliveryAddressViewModel.
    val repository = addressInteractor as DeliveryAddressViewModel
    // The selection runs on the repository's own dispatcher
    repository.selectAddress(request)
}
