/*
 * Loads the store's addresses by casting its interactor to DeliveryAddressViewModel.
 */
package coroutines

import app.address.flow.DeliveryAddressViewModel

suspend fun AddressStore.awaitLoad() {
        (addressInteractor as DeliveryAddressViewModel).loadAddresses()
    }
