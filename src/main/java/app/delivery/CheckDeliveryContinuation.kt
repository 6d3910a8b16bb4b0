package app.delivery

import address2.AddressContentTarget
import app.address.CheckedAddress

internal suspend fun checkDelivery(viewModel: MapViewModel, checkedAddress: CheckedAddress?) {
    // A null checkedAddress throws before any request is sent.
    val name = checkedAddress!!.name
    val latitude = checkedAddress.addressCoordinates.latitude
    val longitude = checkedAddress.addressCoordinates.longitude
    // The content shows the address as notified only after this request returns; if it throws,
    // the target stays unchanged.
    viewModel.notifyAfterKitchenReadyUseCase.requestKitchenReadyNotification(name, latitude, longitude)
    viewModel.updateState { copy(contentTarget = AddressContentTarget.ADDRESS_OUT_NOTIFIED) }
}
