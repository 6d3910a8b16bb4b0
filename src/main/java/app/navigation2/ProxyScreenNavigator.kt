/*
 * Suspend block that swaps the proxy screen for the requested route whenever the proxy is the
 * current destination.
 */
package app.navigation2

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

internal class proxy(
    val navigator: NavHostController,
    val route: String,
    val routeState: State<NavBackStackEntry?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val routeState = routeState.value?.destination?.route
        // Only acts on PROXY_SCREEN; popping before navigating removes the proxy entry, so route
        // replaces it on the back stack.
        if(routeState == "PROXY_SCREEN") {
            navigator.popBackStack()
            navigator.navigate(route)
        }
    }

}
