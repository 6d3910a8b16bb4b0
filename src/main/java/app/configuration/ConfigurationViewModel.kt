package app.configuration

import androidx.lifecycle.ViewModel
import app.configurationactions.ConfigurationAction
import app.screens.Screen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The view model that FeatureBundle.observeConfiguration builds for [screen]; the actions
 * dispatched to it are passed on to the screen that observes [actions].
 */
class ConfigurationViewModel(val screen: Screen) : ViewModel() {
    private val pending = MutableSharedFlow<ConfigurationAction>(extraBufferCapacity = 1)
    val actions: SharedFlow<ConfigurationAction> = pending

    fun dispatch(action: ConfigurationAction) {
        pending.tryEmit(action)
    }
}
