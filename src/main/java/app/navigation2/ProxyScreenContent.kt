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
import app.nav.MultiCaseLambda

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
     * re-run the route check.
     */
    @Composable
    operator fun invoke() {
        val currentRoute = routeState.value?.destination?.route
        // Keyed on the current route: on the proxy screen it is popped and route is opened.
        LaunchedEffect(currentRoute, proxy(navController, route, routeState))

        // Keyed on the back-stack entry, so focus clears once per navigation, not on every
        // recomposition.
        LaunchedEffect(routeState.value) {
            focusManager.clearFocus()
        }

        // The graph starts on the proxy screen, which forwards to the requested route
        NavHost(navController, startDestination = "PROXY_SCREEN") {
            // Kind 7 of MultiCaseLambda builds the main graph.
            MultiCaseLambda(navController, snackbarHostState, onBack, screenState, 7).buildNavHost(this)
        }
    }

}
