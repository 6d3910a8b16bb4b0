package registration

import androidx.navigation.NavController

/** Leaves a registration screen by going back. kind tells the call sites apart. */
class NavigationAction(private val controller: NavController, val kind: Int) : () -> Unit {
    override fun invoke() {
        controller.popBackStack()
    }
}
