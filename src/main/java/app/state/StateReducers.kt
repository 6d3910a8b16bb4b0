package app.state

import app.menuitems.contract.MenuState

/**
 * Shared reducers of the menu-items screen's state.
 */
object StateReducers {
    /** Marks the screen as loading its category. */
    val loading: (MenuState) -> MenuState = { it.copy(loading = true) }
}
