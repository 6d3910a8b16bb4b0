package addresspicker

import address.AddressInteractor
import address.UpdateAddressParams
import address.UserAddress
import address3.AddressListItemModel
import address3.AddressListScreenState
import address3.AddressUiEvent
import address3.CloseScreenEvent
import address3.ExpandAddressAction
import address3.OnSaveClickEvent
import address3.OpenAddressInfoAction
import address3.UpdateActualAddressAction
import androidx.lifecycle.viewModelScope
import app.addresses.tracking.AddressesScreenTracker
import app.coroutines4.StateStore
import app.settings2.RemoteSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The saved-addresses screen (route address_list): the user's addresses with the actual one
 * selected, each with an editable comment. [source] names the screen that opened the list and goes
 * to the screen tracker.
 */
internal class SourceInteractor(
    private val addressInteractor: AddressInteractor,
    private val remoteSettings: RemoteSettings,
    val source: String,
) : StateStore<AddressListScreenState, AddressUiEvent>(
    "AddressListStore",
    AddressListScreenState(emptyList()),
    AddressesScreenTracker(source),
) {

    /** The last address list the interactor published; null until one has loaded. */
    var addresses: List<UserAddress>? = null

    /** The editable comment of each listed address, by address id. */
    val flows: MutableMap<String, MutableStateFlow<String>> = HashMap()

    init {
        viewModelScope.launch {
            addressInteractor.addresses.collect { list ->
                addresses = list
                updateState { buildState() }
            }
        }
        viewModelScope.launch {
            addressInteractor.loadAddresses()
        }
    }

    /**
     * Rebuilds the list from [addresses]: each address gets a fresh comment flow, stored by id in
     * place of any earlier one, and the actual address is the selected one.
     */
    private fun buildState(): AddressListScreenState {
        val list = addresses.orEmpty().map { entry ->
            val flow = MutableStateFlow(entry.comment)
            flows[entry.id] = flow
            AddressListItemModel(entry.id, entry.address, flow, entry.actual)
        }
        return AddressListScreenState(list)
    }

    override fun handleEvent(action: AddressUiEvent) {
        when (action) {
            is UpdateActualAddressAction -> {
                val selectedId = action.selectedAddress.id
                updateState {
                    copy(addressList = addressList.map { it.copy(isSelected = it.id == selectedId) })
                }
                val address = addresses?.find { it.id == selectedId } ?: return
                viewModelScope.launch {
                    addressInteractor.selectAddress(address)
                }
            }
            is ExpandAddressAction -> {
                sendAction(OpenAddressInfoAction(action.address.id))
            }
            is OnSaveClickEvent -> {
                viewModelScope.launch {
                    // Only addresses whose comment was edited are sent; the screen closes after.
                    addresses.orEmpty().forEach { address ->
                        val comment = flows[address.id]?.value ?: return@forEach
                        if (comment != address.comment) {
                            addressInteractor.isAddressDeliverable(
                                UpdateAddressParams(
                                    address.id,
                                    comment,
                                    address.entrance,
                                    address.intercomNumber,
                                    address.floorNumber,
                                    address.apartmentNumber
                                )
                            )
                        }
                    }
                    sendAction(CloseScreenEvent())
                }
            }
        }
    }
}
