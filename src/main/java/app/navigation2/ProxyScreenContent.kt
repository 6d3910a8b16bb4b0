package app.navigation2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.bumptech.glide.d_2

internal class ProxyScreenContent(
    val route: String,
    val navController: NavHostController,
    val routeState: State<NavBackStackEntry?>,
    val focusManager: FocusManager,
    val snackbarHostState: SnackbarHostState,
    val onBack: () -> Unit,
    val screenState: MutableState<Any?>,
) {

    /**
     * Runs on each recomposition; reading routeState.value here makes every back-stack change
     * re-run these route checks.
     */
    @Composable
    operator fun invoke() {
        val currentRoute = routeState.value?.destination?.route
        d_2.h(currentRoute, RouteHandler) { navController.popBackStack() }

        // Substring match, so any current route that merely contains route also registers the
        // effect.
        if (routeState.value?.destination?.route?.contains(route) == true) {
            RouteEffect { navController.navigate(route) }
        }

        // Keyed on the back-stack entry, so focus clears once per navigation, not on every
        // recomposition.
        LaunchedEffect(routeState.value) {
            focusManager.clearFocus()
        }

        // The graph starts on the proxy screen, which forwards to the requested route
        NavHost(navController, startDestination = "PROXY_SCREEN") {
            proxyNavGraph(navController, snackbarHostState, onBack, screenState)
        }
    }

}
