package app.navigation3

import app.navbar.NavigationBarScreen as Screen

/**
 * The AddressEvent argument is a literal copy of this class name; renaming won't update it.
 */
internal data class OnScreenChanged(
    val screen: Screen,
) : AddressEvent("OnScreenChanged")
