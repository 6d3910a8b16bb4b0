package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.ViewModelFactory
import app.delivery.MapScreen
import app.delivery.MapViewModel

/**
 * The new-address step ("new_address" of the main graph and of the registration's): the map
 * screen over its own [MapViewModel] (app.chat.ViewModelFactory kind 1 builds it); [onConfirm]
 * runs once the address is saved, [onBack] leaves the step.
 */
class AuthEntry private constructor() {
    @Composable
    fun Content(onConfirm: () -> Unit, onBack: () -> Unit) {
        val context = LocalContext.current
        val viewModel: MapViewModel = viewModel(factory = ViewModelFactory(context, 1))
        MapScreen(viewModel, onSaved = onConfirm, onBack = onBack)
    }

    companion object {
        @JvmField
        val instance = AuthEntry()
    }
}
