/*
 * Address event that carries a navigation bar screen and passes "OnScreenChanged" to its base.
 */
package app.navigation3

import app.navbar.NavigationBarScreen

internal data class OnScreenChanged(
    val screen: NavigationBarScreen,
) : AddressEvent("OnScreenChanged")
