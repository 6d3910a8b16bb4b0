package app.delivery

import address2.AddressContentTarget
import address2.AddressCreateViewState
import app.address.CheckedAddress
import app.address.KitchenStatus

internal suspend fun locate(viewModel: MapViewModel, latitude: Double, longitude: Double) {
    val useCase = viewModel.findAddressByCoordinatesUseCase
    val address = useCase.findAddress(latitude, longitude)
    // A null address leaves state unchanged and skips logging.
    address?.let {
        viewModel.updateState {
            // The found address also becomes the selected address.
            selecting(it)
        }

        // Logged only after state holds the new address.
        MapViewModel.logAddressOutOfRange(viewModel)
    }
}

/**
 * Shows [address] as the typed and selected address; one without an open kitchen shows as out of
 * range.
 */
internal fun AddressCreateViewState.selecting(address: CheckedAddress): AddressCreateViewState =
    copy(
        address = address.name,
        selectedAddress = address,
        contentTarget = if (address.kitchenStatus != KitchenStatus.OPEN) {
            AddressContentTarget.ADDRESS_OUT
        } else {
            AddressContentTarget.DEFAULT
        }
    )
