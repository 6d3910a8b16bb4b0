/*
 * Drives the address-choice map screen as a state store. handleEvent turns each Event2 into a
 * state update, an action sent to the UI, or a coroutine launched with this view model, such as
 * locate, saveAddress, checkDelivery or outsideArea. Two flags are shared between events:
 * observingStarted makes sure observe is launched at most once, whichever of the permission grant
 * or the show-user click comes first, and isResumed makes OnResumed restart location updates only
 * after permission was granted. onSuggestionUpdate carries the current query text out of the
 * store. init starts loadList, and onCleared stops location updates.
 */
package app.delivery

import actions.IndexedAction
import app.address.AddressRepositoryAdapter
import app.address.AddressRepositoryWrapper
import app.address.AddressSearchInteractor
import app.address.CheckAddressInteractor
import app.address.KitchenSearchInteractor
import app.address.KitchenStatus
import app.address.KitchensRepositoryWrapper
import app.address.flow.DeliveryAddressViewModel
import analytics2.AnalyticsHelper
import auth.AuthStore
import app.navigation2.RouteArgReader
import effects.ImageUrlBlankAction
import address.AddressInteractor
import address.LocalAddress
import app.location.UserLocationRepository
import address2.AddressCreateViewState
import address2.AddressContentTarget as ContentTarget
import address2.Event2
import address2.MainMenu
import address2.OnAddressChanged
import address2.OnAddressFocusRequest
import address2.OnButtonClicked
import address2.OnEmptySpaceClick
import address2.OnLocationPermissionGranted
import address2.OnMapMoved
import address2.OnPaused
import address2.OnResumed
import address2.OnShowUserClicked
import address2.OnSuggestionSelected
import kotlinx.coroutines.flow.MutableStateFlow
import app.settings2.RemoteSettings
import app.coroutines4.StateStore

internal class MapViewModel(
    val getKitchensUseCase: KitchensRepositoryWrapper,
    val getSuggestionsUseCase: AddressRepositoryAdapter,
    val checkAddressUseCase: CheckAddressInteractor,
    val notifyAfterKitchenReadyUseCase: AddressRepositoryWrapper,
    val createAddressUseCase: AddressSearchInteractor,
    val findAddressByCoordinatesUseCase: KitchenSearchInteractor,
    val userLocationRepository: UserLocationRepository,
    private val authStore: AuthStore,
    private val addressInteractor: AddressInteractor,
    remoteSettings: RemoteSettings,
) : StateStore<AddressCreateViewState, Event2>(
    initialState = AddressCreateViewState.EMPTY,
    logName = "MapViewModel",
) {
    /**
     * Holds the latest query text: it is set from each typed address, and from a picked suggestion
     * that has neither house nor street when that text differs from the state's address.
     */
    val onSuggestionUpdate: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Set by OnLocationPermissionGranted or OnShowUserClicked, whichever comes first, so later
     * events of either kind don't start a second observe coroutine.
     */
    private var observingStarted = false
    /**
     * Becomes true only on the permission grant and is never reset, so OnResumed restarts location
     * updates only once permission was given, while OnPaused stops them in every case.
     */
    private var isResumed = false

    init {
        // Loading starts as soon as the store is built, before any event arrives, and the screen
        // view is tracked on both the primary and the secondary tracker.
        launch { loadList(this@MapViewModel) }
        arrayOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth).forEach {
            it.track("address_choice_screen")
        }
    }

    /** The screen's events (map moves, address input, buttons, lifecycle) go to the store. */
    fun onEvent(event: Event2) = dispatch(event)

    override fun handleEvent(event: Event2) {
        when (event) {
            is OnAddressChanged -> {
                // The value returned by RouteArgReader is cast back to the state type, and the
                // same text is then pushed to onSuggestionUpdate.
                updateState { RouteArgReader(event.address, 9)(this) as AddressCreateViewState }
                this@MapViewModel.onSuggestionUpdate.value = event.address
            }

            is OnButtonClicked -> {
                // A click does nothing while a save is loading or when no address is selected.
                if (getState().saveLoading) return
                val selectedAddress = getState().selectedAddress ?: return
                // With a pending save, only an OPEN kitchen status acts. addressInteractor must be
                // a DeliveryAddressViewModel for the cast to succeed, and any other status does
                // nothing at all.
                if (authStore.hasPendingSave) {
                    if (selectedAddress.kitchenStatus == KitchenStatus.OPEN) {
                        with(selectedAddress) {
                            val localAddress = LocalAddress(
                                latitude = addressCoordinates.latitude,
                                longitude = addressCoordinates.longitude,
                                name = name,
                            )
                            (addressInteractor as DeliveryAddressViewModel).lastResult = localAddress
                            AnalyticsHelper.tertiaryAuth.track(
                                "outside_delivery_area",
                                "address" to name,
                            )
                            logAddressSwitched()
                            sendAction(MainMenu())
                        }
                    }
                } else {
                    // Without a pending save there are three cases: OPEN runs outsideArea, an
                    // already-notified content target only shows ALREADY_NOTIFIED without a new
                    // request, and anything else runs checkDelivery.
                    if (selectedAddress.kitchenStatus == KitchenStatus.OPEN) {
                        launch { outsideArea(this@MapViewModel, selectedAddress) }
                    } else if (getState().contentTarget == ContentTarget.ADDRESS_OUT_NOTIFIED) {
                        sendAction(ImageUrlBlankAction.ALREADY_NOTIFIED)
                    } else {
                        launch { checkDelivery(this@MapViewModel, selectedAddress) }
                    }
                }
            }

            is OnLocationPermissionGranted -> {
                // Permission implies updates can run now, and isResumed lets later OnResumed
                // events restart them.
                userLocationRepository.start()
                isResumed = true
                if (!observingStarted) {
                    observingStarted = true
                    launch { observe(this@MapViewModel) }
                }
            }

            is OnMapMoved -> {
                // Each map move launches its own locate coroutine, and earlier ones are not
                // cancelled here.
                launch { locate(this@MapViewModel, event.latitude, event.longitude) }
            }

            is OnPaused -> userLocationRepository.stop()
            is OnResumed -> if (isResumed) userLocationRepository.start()
            is OnShowUserClicked -> {
                if (!observingStarted) {
                    observingStarted = true
                    launch { observe(this@MapViewModel) }
                }
            }

            is OnSuggestionSelected -> {
                // The picked suggestion is sent to the UI first, whichever branch follows.
                sendAction(IndexedAction(29, event.suggestion))
                // Only the third and fourth components are needed: the house and the value named
                // steed.
                val (_, _, house, steed) = event.suggestion
                // Without house and street the suggestion only refines the query text
                if (house.isNullOrBlank() && steed.isNullOrBlank()) {
                    // The query text is re-emitted only when the state doesn't already show this
                    // text.
                    if (getState().address != event.suggestion.text) {
                        onSuggestionUpdate.value = event.suggestion.text
                    }
                } else {
                    // A suggestion with a house or a street is saved in a coroutine.
                    launch { saveAddress(this@MapViewModel, event.suggestion) }
                }
            }

            is OnEmptySpaceClick -> {
                // The event object itself goes out with the action.
                sendAction(IndexedAction(28, this))
            }

            is OnAddressFocusRequest -> {
                updateState(ActionMapper.HELP)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Location updates are stopped after the base cleanup, so they don't outlive the store.
        userLocationRepository.stop()
    }

    companion object {
        /**
         * Tracks "address_not_available" on both trackers, but only when the content target is
         * ADDRESS_OUT. It lives in the companion, so it takes the view model as an argument.
         */
        fun logAddressOutOfRange(viewModel: MapViewModel) {
            if (viewModel.getState().contentTarget == ContentTarget.ADDRESS_OUT) {
                arrayOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth).forEach {
                    it.track("address_not_available")
                }
            }
        }

        /**
         * Tracks the switch with the address choice screen as its source, and is called when a
         * pending save stores an OPEN address.
         */
        fun logAddressSwitched() {
            arrayOf(AnalyticsHelper.primaryAuth, AnalyticsHelper.secondaryAuth).forEach {
                it.track("address_switched", "source" to "address_choice_screen")
            }
        }
    }
}
