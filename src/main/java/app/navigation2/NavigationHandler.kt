package app.navigation2

import androidx.navigation.NavHostController

/**
 * Navigates the controller to a route opened from the super-groups header. kind tells the call sites apart.
 */
class NavigationHandler(private val controller: NavHostController, val kind: Int) : (String) -> Unit {
    override fun invoke(route: String) {
        controller.navigate(route)
    }
}
