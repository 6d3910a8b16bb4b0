package app.menu

import menu.MenuScreenEvent

/**
 * Scrolls the categories list to [index].
 */
class ScrollToIndexEvent(val index: Int) : MenuScreenEvent("ScrollToIndex")
