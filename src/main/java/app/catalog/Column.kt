package app.catalog

import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * A TitledItem whose icon is the item list and whose subtitle is listId.
 */
data class Column(
    val listId: String,
    private val id: String,
    val items: ItemList<ItemList<MenuItem>>,
    private val title: String,
    val colors: ItemList<Int>,
    val columnCount: Int
) : TitledItem {
    override fun getIcon(): ItemList<ItemList<MenuItem>> = items

    override fun getSubtitle(): String = listId

    override fun getId(): String = id

    override fun getTitle(): String = title

    /** The id a click on the column reports: its list id. */
    val columnId: String get() = listId

    /** The column's first value, its list id (what a click reports in modes 1 and 3). */
    val firstValue: String get() = listId

    /** The column's second value, its own id. */
    val secondValue: String get() = id

}
