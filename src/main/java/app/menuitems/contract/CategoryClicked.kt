package app.menuitems.contract

import app.coroutines4.StoreEvent

/**
 * The category [categoryId] titled [title] was clicked; the screen opens it.
 */
class CategoryClicked(val categoryId: String, val title: String) : StoreEvent("CategoryClicked")
