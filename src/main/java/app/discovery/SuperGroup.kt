/*
 * One super group: id, title, menu items and its column count.
 */
package app.discovery

import app.model.MenuItem2
import kotlinx.collections.immutable.ImmutableList as ItemList

data class SuperGroup(val id: String, val title: String, val items: ItemList<MenuItem2>, val columnCount: Int)
