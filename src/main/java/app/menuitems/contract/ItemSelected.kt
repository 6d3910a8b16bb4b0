package app.menuitems.contract

import app.coroutines4.StoreEvent
import menu.MenuItem

/**
 * A menu item was selected in the category titled [categoryTitle].
 */
class ItemSelected(val item: MenuItem, val categoryTitle: String) : StoreEvent("ItemSelected")
