/*
 * Verifies the store's address on the interactor's IO dispatcher while deleteLoading is on, then
 * closes the screen on success or turns deleteLoading off on failure.
 */
package coroutines

import addressinfo.CloseScreenEventImpl
import app.address.flow.DeliveryAddressViewModel
import kotlinx.coroutines.withContext

suspend fun checkState(store: AddressStore) {
        store.updateState { copy(deleteLoading = true) }
        val interactor = store.addressInteractor as DeliveryAddressViewModel
        val verify = withContext(interactor.dispatchers.io) { interactor.verifyAddress(store.address) }
        if (verify) {
            store.sendAction(CloseScreenEventImpl())
        } else {
            store.updateState { copy(deleteLoading = false) }
        }
    }
