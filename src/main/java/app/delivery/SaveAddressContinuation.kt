package app.delivery

import app.address.AddressSuggestion
import address.CheckAddressUseCaseImpl

suspend fun saveAddress(viewModel: MapViewModel, it: AddressSuggestion) {
    // The suggestion's text is checked; a null result leaves state unchanged and skips logging.
    val checkAddress = (viewModel.checkAddressUseCase as CheckAddressUseCaseImpl)(it.text)
    checkAddress?.let {
        viewModel.updateState {
            copy(
                address = it
            )
        }

        // Logged only after state holds the new address.
        viewModel.logAddressOutOfRange()
    }
}
