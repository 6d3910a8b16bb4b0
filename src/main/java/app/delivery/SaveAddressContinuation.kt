/*
 * Checks a picked suggestion's text; a found address becomes the selected one and is logged, while
 * a null result changes nothing.
 */
package app.delivery

import app.address.AddressSuggestion

internal suspend fun saveAddress(viewModel: MapViewModel, it: AddressSuggestion) {
    val checkAddress = viewModel.checkAddressUseCase.checkAddress(it.text)
    checkAddress?.let {
        viewModel.updateState {
            selecting(it)
        }

        MapViewModel.logAddressOutOfRange(viewModel)
    }
}
