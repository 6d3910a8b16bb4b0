/*
 * Copies the address whose id equals the store's address into screen state: it reads the first
 * emission of the interactor's address list, maps null text fields to empty strings, and sets
 * orderSum to the basket's full amount only when a basket is required, else null. A null list
 * leaves state unchanged.
 */
package coroutines

import address.UserAddress
import app.address.flow.DeliveryAddressViewModel
import app.model.basket.Basket
import kotlinx.coroutines.flow.first

public suspend fun AddressStore.findItem() {
        val addresses = (addressInteractor as DeliveryAddressViewModel).addresses.first() as List<UserAddress>?
        if (addresses != null) {
            // first throws NoSuchElementException when no address in the list has this id.
            val addressFs = addresses.first { it.id == address }
            val amount = if (isBasketRequired) {
                (basketStore.resultFlow.value as Basket?)?.fullAmount
            } else null
            updateState {
                copy(
                    comment = addressFs.comment.orEmpty(),
                    floorNumber = addressFs.floorNumber.orEmpty(),
                    entrance = addressFs.entrance.orEmpty(),
                    apartmentNumber = addressFs.apartmentNumber.orEmpty(),
                    intercomNumber = addressFs.intercomNumber.orEmpty(),
                    orderSum = amount,
                )
            }
        }
    }
