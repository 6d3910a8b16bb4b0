package profile

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import navigation.ProfileScreen

/**
 * The account section's view model: which of its screens shows, starting on [initScreen]; back
 * returns to the menu.
 */
class ProfileViewModel(initScreen: ProfileScreen) : ViewModel() {

    private val _viewState = MutableStateFlow(ProfileViewState(screen = initScreen, isUnauthorizedZone = false))
    val viewState: StateFlow<ProfileViewState> = _viewState.asStateFlow()

    private val _effects = MutableSharedFlow<ProfileEffect>(extraBufferCapacity = 1)

    /** One-off events: each opens the delivery addresses. */
    val effects: Flow<ProfileEffect> = _effects

    fun onBackPressed() {
        _viewState.update { it.copy(screen = ProfileScreen.MENU) }
    }
}

/**
 * The account section's state: the [screen] shown and whether it lies in the zone that needs a
 * signed-in user.
 */
data class ProfileViewState(
    val screen: ProfileScreen,
    val isUnauthorizedZone: Boolean,
)

/** One-off events of the account section. */
sealed class ProfileEffect {
    /** Open the delivery addresses. */
    object OpenAddresses : ProfileEffect()
}
