package app.menu

import menu.MenuScreenEvent

/**
 * Opens a super group screen; root is the source the screen was opened from.
 */
class OpenSuperGroupEvent(val root: String, val title: String?) : MenuScreenEvent("OpenSuperGroup")
