package app.mainscreen

import address.AddressInteractor
import app.coroutines4.StateStore
import kitchen.base.UnreadMessagesSource
import loyalty.BasketInteractor
import app.navbar.MainScreenStateUpdater
import app.navbar.NavigationBarScreen
import app.navigation3.AddressEvent
import app.navigation3.AddressState
import app.navigation3.NavigationBarViewState
import app.navigation3.OnAddressClickEvent
import app.navigation3.OnResumeEvent
import app.navigation3.OnScreenChanged
import app.navigation3.OpenAddressesEvent
import app.navigation3.OpenChatEvent
import app.navigation3.OpenProfileEvent
import app.navigation3.OpenRegistrationEvent
import app.settings2.RemoteSettings
import app.storage.ProfileDataInteractor
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MainViewModel(
    private val addressInteractor: AddressInteractor,
    private val basketInteractor: BasketInteractor,
    private val unreadMessagesInteractor: UnreadMessagesSource,
    private val mainScreenStateUpdaterProvider: MainScreenStateUpdater,
    private val profileDataInteractor: ProfileDataInteractor,
    private val remoteSettings: RemoteSettings,
) : StateStore<NavigationBarViewState, AddressEvent>(NavigationBarViewState.DEFAULT, "MainViewModel") {
    /** The current state. */
    val state: NavigationBarViewState
        get() = getState()

    init {
        val lastResult = addressInteractor.lastResult
        // hasAddress is set only here; later address emissions change addressState alone.
        updateState { copy(hasAddress = lastResult != null) }
        if (lastResult != null) {
            // Seeds the address now rather than waiting for the flow below to emit.
            updateState { copy(address = mapToAddressState(lastResult.name, 30)) }
        }

        launch {
            // A null address clears addressState; collectLatest drops a pending update when a
            // newer address arrives.
            addressInteractor.currentAddress.collectLatest { address ->
                updateState { copy(address = address?.let { mapToAddressState(it.address, it.deliveryTime) } ?: AddressState()) }
            }
        }
        launch {
            basketInteractor.resultFlow.collectLatest { basket ->
                // The basket's delivery time is shown only when positive; otherwise it is cleared.
                updateState { copy(address = address.copy(deliveryTimeFromBasket = basket?.deliveryTime?.takeIf { it > 0 }), bonusesBadge = basket?.accumulateBonuses?.badgeImage) }
            }
        }

        launch {
            profileDataInteractor.syncProfile()
        }

        launch {
            // A null count is shown as 0.
            unreadMessagesInteractor.unreadCount.collect { count ->
                updateState {
                    copy(
                        unreadMessagesCount = count ?: 0,
                    )
                }
            }
        }

        launch {
            profileDataInteractor.profileState.collect { profile ->
                WidgetUpdateCollector(this@MainViewModel, profileDataInteractor, remoteSettings).collectUpdate(profile)
            }
        }
    }

    override fun handleEvent(event: AddressEvent) {
        when (event) {
            is OnScreenChanged -> {
                val screen = event.screen
                // Only authorized users update the stored screen, but profile and support actions
                // are sent either way.
                if (state.isAuthorized) {
                    launch { mainScreenStateUpdaterProvider.updateState(screen) }
                }
                when (screen) {
                    NavigationBarScreen.PROFILE -> {
                        sendAction(OpenProfileEvent())
                    }

                    NavigationBarScreen.SUPPORT -> {
                        sendAction(OpenChatEvent())
                    }

                    else -> {
                    }
                }
            }
            is OnAddressClickEvent -> sendAction(
                if (state.isAuthorized) OpenAddressesEvent() else OpenRegistrationEvent(),
            )

            is OnResumeEvent -> {
                // Coins are refreshed on every resume.
                launch { profileDataInteractor.refreshCoins() }
            }
        }
    }

    // Splits "street, building" into a street line ending with a comma and the building part
    private fun mapToAddressState(address: String, id: Int): AddressState =
        if (address.contains(", ")) {
            // Only the first two parts are kept: "Oak St, 5, 12" gives "Oak St," and "5", and "12"
            // is dropped.
            val parts = address.split(", ")
            val street = parts[0]
            val building = parts[1]
            AddressState("$street,", building, id)
        } else {
            // Without ", " the whole string becomes the first field.
            AddressState(address, deliveryTimeFromAddress = id)
        }
}
