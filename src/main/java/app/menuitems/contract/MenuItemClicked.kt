package app.menuitems.contract

import app.coroutines4.StoreEvent
import menu.MenuItem

/**
 * A menu item was clicked in the category [categoryId].
 */
class MenuItemClicked(val item: MenuItem, val categoryId: String) : StoreEvent("MenuItemClicked")
