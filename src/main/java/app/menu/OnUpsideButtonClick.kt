package app.menu

import menu.MenuUserAction

/**
 * The "to the top" button was pressed.
 */
class OnUpsideButtonClick : MenuUserAction("OnUpsideButtonClick")
