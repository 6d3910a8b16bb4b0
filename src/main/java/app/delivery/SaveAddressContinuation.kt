package app.delivery

import address2.AddressContentTarget
import app.address.AddressSuggestion
import app.address.KitchenStatus

internal suspend fun saveAddress(viewModel: MapViewModel, it: AddressSuggestion) {
    // The suggestion's text is checked; a null result leaves state unchanged and skips logging.
    val checkAddress = viewModel.checkAddressUseCase.checkAddress(it.text)
    checkAddress?.let {
        viewModel.updateState {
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
