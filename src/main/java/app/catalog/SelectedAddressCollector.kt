package app.catalog

import address.UserAddress
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes each selected delivery address into the menu header: its id and text, or none while no
 * address is selected.
 */
internal class SelectedAddressCollector(private val viewModel: CatalogViewModel) : FlowCollector<UserAddress?> {
    override suspend fun emit(value: UserAddress?) {
        viewModel.updateState(viewModel.menuState) {
            it.copy(screenViewState = it.screenViewState.copy(addressId = value?.id, address = value?.address))
        }
    }
}
