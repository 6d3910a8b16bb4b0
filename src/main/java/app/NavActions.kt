package app

import androidx.navigation.NavController

/** Navigates to the route a registration screen asks for. kind tells the call sites apart. */
class NavActions(private val controller: NavController, val kind: Int) : (String) -> Unit {
    override fun invoke(route: String) {
        controller.navigate(route)
    }
}
