package app.bonus.flow

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import registrationui.WelcomeBonusFailScreen
import registrationui.WelcomeBonusStartScreen
import registrationui.WelcomeBonusSuccessScreen

/**
 * The registration graph's welcome bonus screens (MultiCaseLambda kind 14): [kind] 0 the start, 1
 * the success, 2 the failure of the welcome bonus; each shows the registration's current state.
 */
class WelcomeBonusLambda(
    private val viewModel: RegistrationViewModel,
    private val screenState: MutableState<Any?>,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val state by viewModel.stateFlow.collectAsState()
        when (kind) {
            0 -> WelcomeBonusStartScreen(viewModel, state)
            1 -> WelcomeBonusSuccessScreen(viewModel, state)
            else -> WelcomeBonusFailScreen(viewModel, state)
        }
    }
}
