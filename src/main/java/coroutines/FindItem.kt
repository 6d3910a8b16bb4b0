package coroutines

import address.UserAddress
import app.address.flow.DeliveryAddressViewModel
import app.model.basket.Basket
import com.google.android.gms.internal.measurement.m4_2

public suspend fun AddressStore.findItem() {
        // A null list leaves the state unchanged.
        val addresses = m4_2.H0(m4_2.E0((addressInteractor as DeliveryAddressViewModel).addresses)) as List<UserAddress>?
        if (addresses != null) {
            // first throws NoSuchElementException when no loaded address has this id.
            val addressFs = addresses.first { it.id == address }
            // Taken from the first basket item, and only when a basket is required. Otherwise, or
            // for an empty basket, it is null.
            val amount = if (isBasketRequired) {
                (basketStore.basketState().items().firstOrNull() as Basket?)?.fullAmount
            } else null
            updateState {
                it.copy(
                    comment = addressFs.comment.orEmpty(),
                    floorNumber = addressFs.floor.orEmpty(),
                    entrance = addressFs.entrance.orEmpty(),
                    apartmentNumber = addressFs.apartmentNumber.orEmpty(),
                    intercomNumber = addressFs.intercomNumber.orEmpty(),
                    freeDelivery = amount,
                )
            }
        }
    }
