package app.menu

import menu.MenuScreenEvent

/**
 * The action is not allowed for the current address; the view shows why.
 */
class BlockedActionEvent : MenuScreenEvent("BlockedAction")
