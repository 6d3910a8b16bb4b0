package app

import androidx.compose.runtime.State
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

/** Opens the route of the latest deep link, if there is one. */
class NavigateToRouteTask(
    private val route: State<String?>,
    private val controller: NavController,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        route.value?.let { controller.navigate(it) }
    }
}
