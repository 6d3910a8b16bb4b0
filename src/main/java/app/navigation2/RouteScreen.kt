package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.addresses.ViewModelFactory
import app.profile2.ProfileScreenFactory
import app.profileedit.ProfileEditScreenContent
import app.profileedit.ProfileEditViewModel
import features.FeatureRegistry

/**
 * Screens of the main and registration graphs that R8 had moved into navigation-compose's
 * package: [kind] 0 the empty proxy screen (ProxyScreenContent forwards from it to the start
 * route), 1 the profile edit screen ([first] the back callback, [second] the nav controller), 2
 * the update screen, 3 the bonuses, 8 the phone step of the registration ([first] the
 * registration view model, [second] the registration's screen state). The update, bonuses and
 * phone screens are in no file of the tree, so they show nothing.
 */
class RouteScreen(private val first: Any?, private val kind: Int, private val second: Any?) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (kind) {
            1 -> {
                val factory = FeatureRegistry.features[ProfileScreenFactory::class.java]?.get() as? ProfileScreenFactory
                    ?: throw IllegalStateException(ProfileScreenFactory::class.simpleName + " feature not found")
                val viewModel: ProfileEditViewModel = viewModel(entry, factory = ViewModelFactory(11, factory))
                ProfileEditScreenContent(viewModel, viewModel.stateFlow.collectAsState())
            }
            // 0 shows nothing by design; 2, 3 and 8: no file of the tree holds these screens.
            else -> Unit
        }
    }
}
