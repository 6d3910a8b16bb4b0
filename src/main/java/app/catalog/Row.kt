package app.catalog

import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * Same TitledItem mapping as Column: the icon comes from items and the subtitle from listId.
 */
data class Row(
    val listId: String,
    override val id: String,
    val items: ItemList,
    override val title: String,
    val colors: ItemList,
    val source: String?,
    val showButton: Boolean,
    val button: OpenCategoryButton?
) : TitledItem {
    override fun getIcon(): ItemList = items

    override fun getSubtitle(): String = listId

}
