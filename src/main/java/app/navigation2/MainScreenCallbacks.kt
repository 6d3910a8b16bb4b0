/*
 * One function object with two behaviours chosen by variant. Variant 0 takes a NavTab and sets the
 * activity's Compose content to the start screen for it. Any other variant handles a back press,
 * based on the route of the current back stack entry: it either finishes the activity or empties
 * the navigation graph.
 */
package app.navigation2

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.veldarex.MainActivity
import app.loading.NavTab

class MainScreenCallbacks(val activity: MainActivity, private val variant: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? = when (variant) {
        0 -> {
            val navTab = p1 as NavTab
            // Only MENU starts FeatureInitializer. launch returns at once, so the content is set
            // without waiting for it. Every other tab starts at "preview".
            val startDestination = if (navTab == NavTab.MENU) {
                activity.lifecycleScope.launch {
                    FeatureInitializer().invoke(this)
                }
                MenuRoute.withParams()
            } else {
                "preview"
            }
            activity.setContent {
                activity.showStartScreen(startDestination, activity.intentState)
            }
            Unit
        }
        else -> {
            p1 as OnBackPressedCallback
            // Branches are tested in order and the first match wins. If the route is, say,
            // "catalog", no branch matches and nothing happens.
            when {
                activity.navigator.navController?.currentBackStackEntry?.destination?.route == "PROXY_SCREEN" -> {
                    activity.finish()
                }

                // Any route containing "menu" matches, including routes built with query params.
                activity.navigator.navController?.currentBackStackEntry?.destination?.route?.contains("menu") == true -> {
                    activity.finish()
                }

                // The route is also null when navController itself is null. In that case the check
                // below skips the removal.
                activity.navigator.navController?.currentBackStackEntry?.destination?.route == null -> {
                    // No destination is shown: remove every node from the navigation graph
                    val navController = activity.navigator.navController
                    if (navController != null) {
                        val iterator = navController.graph.iterator()
                        while (iterator.hasNext()) {
                            iterator.next()
                            // Each node is removed through the iterator after next(), which is the
                            // order the iterator's remove needs.
                            iterator.remove()
                        }
                    }
                }
            }
            Unit
        }
    }
}
