package coroutines

import address.AddressInteractor
import address.UpdateAddressParams
import addressinfo.AddressInfoScreenState
import addressinfo.BackClickEvent
import addressinfo.ButtonClickEvent
import addressinfo.CloseScreenEventImpl
import addressinfo.CommentTextChanged
import addressinfo.DeleteClickEvent
import addressinfo.FlatTextChanged
import addressinfo.FloorTextChanged
import addressinfo.GatePassTextChanged
import addressinfo.GateTextChanged
import addressinfo.NearDoorClickEvent
import addressinfo.SaveClickEvent
import app.coroutines4.StateStore
import app.basket.NearDoorToggler
import app.coroutines4.StateStore.Companion.launch
import loyalty.BasketInteractor

/**
 * The address-info screen's store: the door details of the saved address [address] (its id), which
 * the user edits, saves or deletes. With [isBasketRequired] the screen also shows the basket's sum.
 * [nearDoorUseCase] holds and saves the address's "leave at the door" switch.
 */
class AddressStore(
    val addressInteractor: AddressInteractor,
    val basketStore: BasketInteractor,
    val address: String,
    val isBasketRequired: Boolean,
    val nearDoorUseCase: NearDoorToggler,
) : StateStore<AddressInfoScreenState, ButtonClickEvent>(
    initialState = AddressInfoScreenState(
        canDelete = true,
        orderSum = null,
        addressTitle = "",
        saveLoading = false,
        deleteLoading = false,
        canSave = false,
        entrance = "",
        intercomNumber = "",
        floorNumber = "",
        apartmentNumber = "",
        comment = "",
    ),
    logName = "AddressStore"
) {

    init {
        // The title and details shown are the saved address's, from the reloaded list.
        launch {
            awaitLoad()
            val saved = addressInteractor.addresses.value?.firstOrNull { it.id == address }
            updateState { copy(addressTitle = saved?.address.orEmpty()) }
            nearDoorUseCase.enabled.value = saved?.nearDoor ?: false
            findItem()
        }
    }

    override fun handleEvent(action: ButtonClickEvent) {
        when (action) {
            is BackClickEvent -> sendAction(CloseScreenEventImpl())
            is CommentTextChanged -> updateState { StateCopyLambda(this@AddressStore, action, 0)(this) }
            is FlatTextChanged -> updateState { StateCopyLambda(this@AddressStore, action, 1)(this) }
            is FloorTextChanged -> updateState { StateCopyLambda(this@AddressStore, action, 2)(this) }
            is GatePassTextChanged -> updateState { StateCopyLambda(this@AddressStore, action, 3)(this) }
            is GateTextChanged -> updateState { StateCopyLambda(this@AddressStore, action, 4)(this) }
            is DeleteClickEvent -> launch { checkState(this@AddressStore) }
            is SaveClickEvent -> launch { save() }
            is NearDoorClickEvent -> launch { nearDoorUseCase.toggleNearDoor(address) }
        }
    }

    /** An edited field makes the details worth saving. */
    fun reduce(state: AddressInfoScreenState): AddressInfoScreenState = state.copy(canSave = true)

    /** Sends the edited door details; the screen closes once the server took them. */
    private suspend fun save() {
        updateState { copy(saveLoading = true) }
        val state = getState()
        val saved = addressInteractor.isAddressDeliverable(
            UpdateAddressParams(
                id = address,
                comment = state.comment,
                entrance = state.entrance,
                intercomNumber = state.intercomNumber,
                floorNumber = state.floorNumber,
                apartmentNumber = state.apartmentNumber,
            )
        )
        if (saved) {
            sendAction(CloseScreenEventImpl())
        } else {
            updateState { copy(saveLoading = false) }
        }
    }
}
