package app.navigation2

import androidx.navigation.NavHostController

/**
 * Navigates the controller to a route opened from a super-groups card. kind tells the call sites apart.
 */
class NavigationCallback(private val controller: NavHostController, val kind: Int) : (String) -> Unit {
    override fun invoke(route: String) {
        controller.navigate(route)
    }
}
