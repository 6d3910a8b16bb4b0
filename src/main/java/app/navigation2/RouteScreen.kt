package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.addresses.ViewModelFactory
import app.bonus.flow.RegistrationViewModel
import app.bonuses2.BonusesScreen
import app.flags.CheckUpdateViewModel
import app.settings2.FeatureApi
import app.profile2.ProfileScreenFactory
import app.profileedit.ProfileEditRoute
import androidx.navigation.NavHostController
import app.profileedit.ProfileEditViewModel
import app.typesystem.TypeSystemAdapter
import app.update.UpdateCheckComponent
import app.update.UpdateScreen
import features.FeatureRegistry
import registrationui.RegistrationPhoneScreen

/**
 * Screens of the main and registration graphs that R8 had moved into navigation-compose's
 * package: [kind] 0 the empty proxy screen (ProxyScreenContent forwards from it to the start
 * route), 1 the profile edit screen ([first] the back callback, [second] the nav controller), 2
 * the update screen, 3 the bonuses, 8 the phone step of the registration ([first] the
 * registration view model, [second] the registration's screen state).
 */
class RouteScreen(private val first: Any?, private val kind: Int, private val second: Any?) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (kind) {
            1 -> {
                val factory = FeatureRegistry.features[ProfileScreenFactory::class.java]?.get() as? ProfileScreenFactory
                    ?: throw IllegalStateException(ProfileScreenFactory::class.simpleName + " feature not found")
                val viewModel: ProfileEditViewModel = viewModel(entry, factory = ViewModelFactory(11, factory))
                @Suppress("UNCHECKED_CAST")
                ProfileEditRoute(viewModel, first as () -> Unit, second as NavHostController)
            }
            // The update screen, with the update checker the update component builds from the
            // features.
            2 -> {
                val featureApi = FeatureRegistry.features[FeatureApi::class.java]?.get() as? FeatureApi
                    ?: throw IllegalStateException(FeatureApi::class.simpleName + " feature not found")
                val checker: CheckUpdateViewModel =
                    viewModel(entry, factory = ViewModelFactory(18, UpdateCheckComponent(TypeSystemAdapter(), featureApi)))
                UpdateScreen(checker)
            }
            3 -> BonusesScreen(entry)
            // The registration's phone step; the registration's effects lead on from it.
            8 -> {
                val registration = first as RegistrationViewModel
                val state by registration.stateFlow.collectAsState()
                RegistrationPhoneScreen(registration, state)
            }
            // 0 shows nothing by design: ProxyScreenContent forwards from it.
            else -> Unit
        }
    }
}
