package app.delivery

import address2.AddressContentTarget
import app.address.KitchenStatus

internal suspend fun locate(viewModel: MapViewModel, latitude: Double, longitude: Double) {
    val useCase = viewModel.findAddressByCoordinatesUseCase
    val address = useCase.findAddress(latitude, longitude)
    // A null address leaves state unchanged and skips logging.
    address?.let {
        viewModel.updateState {
            // The found address also becomes the selected address; one without an open kitchen
            // shows as out of range.
            copy(
                address = it.name,
                selectedAddress = it,
                contentTarget = if (it.kitchenStatus != KitchenStatus.OPEN) {
                    AddressContentTarget.ADDRESS_OUT
                } else {
                    AddressContentTarget.DEFAULT
                }
            )
        }

        // Logged only after state holds the new address.
        MapViewModel.logAddressOutOfRange(viewModel)
    }
}
