/*
 * Keeps the main screen's drawer and address flags. They are set at start from the initial screen
 * and the last address result, then updated from screen-change events arriving on the event bus,
 * while the profile is synced and watched in the background.
 */
package app.main

import address.AddressInteractor
import app.coroutines4.StateStore
import app.main2.MainViewState
import app.main2.OnScreenChanged
import app.main2.ScreenChangedEvent
import flow.EventBus
import profile.domain.ProfileDataInteractor
import app.navbar.NavigationBarScreen

class MainViewModel(
    addressInteractor: AddressInteractor,
    private val mainScreenStateProvider: EventBus,
    private val initScreen: NavigationBarScreen,
    internal val profileDataInteractor: ProfileDataInteractor,
) : StateStore<MainViewState, ScreenChangedEvent>(
    initialState = MainViewState.DEFAULT,
    logName = "MainViewModel"
) {

    init {
        val lastResult = addressInteractor.lastResult
        updateState {
            copy(
                isNoDrawer = initScreen.isNoDrawer(),
                hasAddress = lastResult != null
            )
        }

        launch {
            profileDataInteractor.syncProfile()
        }
        launch {
            // Profile updates are not stored; each one only triggers updateState with an unchanged
            // copy.
            profileDataInteractor.profileState.collect { _ ->
                updateState { copy() }
            }
        }

        launch {
            mainScreenStateProvider.events.collect { event ->
                sendEvent(event)
            }
        }

    }

    /** A bus event that is a screen change is dispatched to this store; other events are ignored. */
    private fun sendEvent(event: Any?) {
        if (event is ScreenChangedEvent) {
            dispatch(event)
        }
    }

    override fun handleEvent(event: ScreenChangedEvent) {
        when (event) {
            is OnScreenChanged -> {
                // Only OnScreenChanged is handled, and the drawer flag follows the new screen.
                val screen = event.screen
                updateState {
                    copy(isNoDrawer = screen.isNoDrawer())
                }
            }
        }
    }
}
