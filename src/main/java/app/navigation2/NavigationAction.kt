package app.navigation2

import androidx.navigation.NavHostController

/**
 * A no-argument callback of the super-groups screens: it leaves the screen by going back on the
 * controller. kind tells the call sites apart.
 */
class NavigationAction(private val controller: NavHostController, val kind: Int) : () -> Unit {
    override fun invoke() {
        controller.popBackStack()
    }
}
