package app.bonus.flow

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry

/**
 * The registration graph's welcome bonus screens (MultiCaseLambda kind 14): [kind] 0 the start, 1
 * the success, 2 the failure of the welcome bonus. No file of the tree holds these screens, so
 * they show nothing.
 */
class WelcomeBonusLambda(
    private val viewModel: RegistrationViewModel,
    private val screenState: MutableState<Any?>,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    }
}
