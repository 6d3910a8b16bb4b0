package app.catalog

import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * A TitledItem whose icon is the item list and whose subtitle is listId.
 */
data class Column(
    val listId: String,
    override val id: String,
    val items: ItemList,
    override val title: String,
    val colors: ItemList,
    val columnCount: Int
) : TitledItem {
    override fun getIcon(): ItemList = items

    override fun getSubtitle(): String = listId

}
