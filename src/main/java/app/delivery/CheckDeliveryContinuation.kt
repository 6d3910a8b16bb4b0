package app.delivery

import app.address.CheckedAddress
import address.NotifyAfterKitchenReadyUseCaseImpl
import kotlinx.coroutines.withContext
import repository.AddressRepositoryImpl

suspend fun checkDelivery(viewModel: MapViewModel, checkedAddress: CheckedAddress?) {
    // A null checkedAddress throws before any request is sent.
    val name = checkedAddress!!.name
    val latitude = checkedAddress.addressCoordinates.latitude
    val longitude = checkedAddress.addressCoordinates.longitude
    val repository = (viewModel.notifyAfterKitchenReadyUseCase as NotifyAfterKitchenReadyUseCaseImpl).repository as AddressRepositoryImpl
    // notifyRequested is set only after this request returns; if it throws, the flag stays
    // unchanged.
    withContext(repository.dispatchers.io) {
        repository.requestKitchenReadyNotification(name, latitude, longitude)
    }
    viewModel.updateState { copy(notifyRequested = true) }
}
