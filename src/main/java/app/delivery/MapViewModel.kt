package app.delivery

import actions.IndexedAction
import app.address.AddressRepositoryAdapter
import app.address.AddressRepositoryWrapper
import app.address.AddressSearchInteractor
import app.address.CheckAddressInteractor
import app.address.KitchenSearchInteractor
import address.KitchenStatus
import app.address.KitchensRepositoryWrapper
import app.address.flow.DeliveryAddressViewModel
import analytics2.AnalyticsHelper
import auth.AuthStore
import com.google.android.gms.internal.measurement.h4_2
import common.OnAddressSelected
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
import kotlinx.coroutines.flow.MutableStateFlow as y1_2
import app.settings2.RemoteSettings
import app.coroutines4.StateStore

internal class MapViewModel(
    private val getKitchensUseCase: KitchensRepositoryWrapper,
    private val getSuggestionsUseCase: AddressRepositoryAdapter,
    private val checkAddressUseCase: CheckAddressInteractor,
    private val notifyAfterKitchenReadyUseCase: AddressRepositoryWrapper,
    private val createAddressUseCase: AddressSearchInteractor,
    private val findAddressByCoordinatesUseCase: KitchenSearchInteractor,
    private val userLocationRepository: UserLocationRepository,
    private val authStore: AuthStore,
    private val addressInteractor: AddressInteractor,
    remoteSettings: RemoteSettings,
) : StateStore<AddressCreateViewState, Event2>(
    initialState = AddressCreateViewState.EMPTY,
    logName = "MapViewModel",
) {
    /**
     * Text pushed here refines the query; both typed changes and refining suggestions write to it.
     */
    val onSuggestionUpdate: y1_2<String> = h4_2.a("")
    /**
     * Both permission grant and the show-user click can start observing; this flag keeps it to one
     * collector.
     */
    private var observingStarted = false
    /**
     * Set only after permission is granted, so resuming never starts location updates without
     * permission.
     */
    private var isResumed = false

    init {
        launch { loadInitialData() }
        // The screen is tracked once per view model, on both primary and secondary trackers.
        arrayOf(AnalyticsHelper.primary, AnalyticsHelper.secondary).forEach {
            it.track("address_choice_screen")
        }
    }

    override fun handleEvent(event: Event2) {
        when (event) {
            is OnAddressChanged -> {
                sendAction(OnAddressSelected(event.address, 9))
                this@MapViewModel.onSuggestionUpdate.value = event.address
            }

            is OnButtonClicked -> {
                // Repeated clicks while a save is loading are ignored, and nothing happens without
                // a selected address.
                if (state.saveLoading) return
                val selectedAddress = state.selectedAddress ?: return
                // With a pending save, only an address with an open kitchen proceeds; any other
                // status does nothing.
                if (authStore.hasPendingSave) {
                    if (selectedAddress.kitchenStatus == KitchenStatus.OPEN) {
                        with(selectedAddress) {
                            val localAddress = LocalAddress(
                                latitude = addressCoordinates.latitude,
                                longitude = addressCoordinates.longitude,
                                address = name,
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
                    // An address already marked out-of-area and notified only reports that,
                    // instead of checking delivery again.
                    if (selectedAddress.kitchenStatus == KitchenStatus.OPEN) {
                        launch { checkDelivery(selectedAddress) }
                    } else if (state.contentTarget == ContentTarget.ADDRESS_OUT_NOTIFIED) {
                        sendAction(ImageUrlBlankAction.ALREADY_NOTIFIED)
                    } else {
                        launch { checkAddressDelivery(selectedAddress) }
                    }
                }
            }

            is OnLocationPermissionGranted -> {
                // Location updates restart on every grant, but address observation starts only
                // once.
                userLocationRepository.start()
                isResumed = true
                if (!observingStarted) {
                    observingStarted = true
                    launch { observeAddressChanges() }
                }
            }

            is OnMapMoved -> {
                launch { findAddressByCoordinates(event.latitude, event.longitude) }
            }

            is OnPaused -> userLocationRepository.stop()
            is OnResumed -> if (isResumed) userLocationRepository.start()
            is OnShowUserClicked -> {
                if (!observingStarted) {
                    observingStarted = true
                    launch { observeAddressChanges() }
                }
            }

            is OnSuggestionSelected -> {
                sendAction(IndexedAction(29, event.suggestion))
                // Only the third and fourth components, house and street, decide the branch.
                val (_, _, house, steed) = event.suggestion
                // Without house and street the suggestion only refines the query text
                if (house.isNullOrBlank() && steed.isNullOrBlank()) {
                    // The query text is written only when it differs from the current address.
                    if (state.address != event.suggestion.text) {
                        onSuggestionUpdate.value = event.suggestion.text
                    }
                } else {
                    launch { selectAddress(event.suggestion) }
                }
            }

            is OnEmptySpaceClick -> {
                sendAction(IndexedAction(28, this))
            }

            is OnAddressFocusRequest -> {
                sendAction(ActionLambda.INSTANCE)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Location updates are stopped so they do not outlive the view model.
        userLocationRepository.stop()
    }

    companion object {
        fun logAddressOutOfRange(viewModel: MapViewModel) {
            // Logged only when the content shows the address as out of range.
            if (viewModel.state.contentTarget == ContentTarget.ADDRESS_OUT) {
                arrayOf(AnalyticsHelper.primary, AnalyticsHelper.secondary).forEach {
                    it.track("address_not_available")
                }
            }
        }

        fun logAddressSwitched() {
            arrayOf(AnalyticsHelper.primary, AnalyticsHelper.secondary).forEach {
                it.track("address_switched", "source" to "address_choice_screen")
            }
        }
    }
}
