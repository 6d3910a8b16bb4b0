package app.model

import gy.ItemList

/**
 * Equality compares title and items together.
 */
data class ComboGroup(val title:String, val items:ItemList)
