package app.menu

import menu.MenuUserAction

/**
 * Asks to open the menu from the categories screen.
 */
class OnOpenMenu : MenuUserAction("OnOpenMenu")
