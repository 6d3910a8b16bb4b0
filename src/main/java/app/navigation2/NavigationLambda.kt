package app.navigation2

import androidx.navigation.NavHostController

/**
 * Navigates the controller to a route chosen on the super-groups screen. kind tells the call sites apart.
 */
class NavigationLambda(private val controller: NavHostController, val kind: Int) : (String) -> Unit {
    override fun invoke(route: String) {
        controller.navigate(route)
    }
}
