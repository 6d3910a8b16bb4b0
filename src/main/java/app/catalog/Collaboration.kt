package app.catalog

import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * Collaboration metadata.
 */
data class Collaboration(
    val listId: String,
    override val id: String,
    val items: ItemList,
    override val title: String,
    val logoUrl: String,
    val titleColor: Int,
    val buttonColor: Int,
    val buttonTextColor: Int,
    val backgroundColors: ItemList,
    val backgroundImageUrl: String,
    val linkText: String,
    val aboutLinkUrl: String,
    val linkColor: Int,
    val masterCard: MenuItem2?,
) : TitledItem {
    /**
     * subtitle and icon reuse listId and items instead of holding their own values.
     */
    override val subtitle: String
        get() = this.listId

    override val icon: ItemList
        get() = this.items
}
