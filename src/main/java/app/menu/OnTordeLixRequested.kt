package app.menu

import menu.MenuUserAction

/**
 * Asks to open the cold-dish (TordeLix) super group.
 */
class OnTordeLixRequested : MenuUserAction("OnTordeLixRequested")
