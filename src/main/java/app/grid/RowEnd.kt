package app.grid

import app.catalog.Column
import app.catalog.MenuItem
import app.catalog.TitledItem

/**
 * The item that recommendations for [item] follow: in the column titled [title], laid out
 * [columnCount] items to a row, the last item of the row holding [item]. When no column has that
 * title or the item isn't in it, [item] itself.
 */
fun rowEndItem(columns: List<TitledItem?>, columnCount: Int, item: MenuItem, title: String): MenuItem {
    // Only a grid has rows; a rail or another section of that title gives [item] itself.
    val column = columns.firstOrNull { it?.getTitle() == title } as? Column ?: return item
    val items = column.items.flatten()
    val index = items.indexOfFirst { it.id == item.id }
    if (index < 0 || columnCount <= 0) return item
    val rowEnd = minOf((index / columnCount + 1) * columnCount, items.size) - 1
    return items[rowEnd]
}
