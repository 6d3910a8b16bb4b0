package app.dishes.ui

import app.coroutines4.StoreEvent

/**
 * Tells the screen to scroll the list to the entry at index; -1 when no entry matched.
 */
class ScrollToItemEvent(val index: Int) : StoreEvent("ScrollToItem")
