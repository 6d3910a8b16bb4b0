/*
 * Saves the checked address while showing a loading flag. On success it tracks and logs the event,
 * then opens the main menu; on a null result it clears the flag.
 */
package app.delivery

import app.address.CheckedAddress
import address2.MainMenu
import analytics2.AnalyticsHelper

internal suspend fun outsideArea(viewModel: MapViewModel, checkedAddress: CheckedAddress?) {
    with(viewModel) {
        updateState { copy(saveLoading = true) }
        val addressName = checkedAddress!!.name
        val coords = checkedAddress.addressCoordinates
        val source = createAddressUseCase.searchAddresses(addressName, coords.latitude, coords.longitude)
        if (source != null) {
            AnalyticsHelper.tertiaryAuth.track("outside_delivery_area", "address" to checkedAddress.name)
            MapViewModel.logAddressSwitched()
            sendAction(MainMenu())
            // Returns early, leaving saveLoading set.
            return
        }

        updateState { copy(saveLoading = false) }
    }
}
