package flow

import app.navbar.MainScreenStateUpdater
import app.navbar.NavigationBarScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the screen last chosen in the main navigation bar; starts on the menu.
 */
class MainScreenStateProviderImpl : MainScreenStateUpdater {

    private val screenFlow = MutableStateFlow(NavigationBarScreen.MENU)

    val screen: StateFlow<NavigationBarScreen>
        get() = screenFlow

    override suspend fun updateState(screen: NavigationBarScreen) {
        screenFlow.value = screen
    }
}
