/*
 * Holds a collaboration's items, colors, images and link data, and exposes them as a TitledItem.
 * The subtitle is the list id and the icon is the item list, while id and title are readable only
 * through their getters.
 */
package app.catalog

import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * Collaboration metadata.
 */
data class Collaboration(
    val listId: String,
    private val id: String,
    val items: ItemList<MenuItem>,
    private val title: String,
    val logoUrl: String,
    val titleColor: Int,
    val buttonColor: Int,
    val buttonTextColor: Int,
    val backgroundColors: ItemList<Int>,
    val backgroundImageUrl: String,
    val linkText: String,
    val aboutLinkUrl: String,
    val linkColor: Int,
    val masterCard: MenuItem?,
) : TitledItem {
    override fun getSubtitle(): String = this.listId

    override fun getIcon(): ItemList<MenuItem> = this.items

    override fun getId(): String = this.id

    override fun getTitle(): String = this.title
}
