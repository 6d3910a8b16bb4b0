package app.menu

import menu.MenuUserAction

/**
 * Asks the menu categories screen to start its first load.
 */
class OnLoadRequested : MenuUserAction("OnLoadRequested")
