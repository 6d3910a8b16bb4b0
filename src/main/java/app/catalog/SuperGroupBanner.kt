/*
 * Holds one super-group banner's data and exposes it through TitledItem, returning the title and
 * id as they are, listId as the subtitle and the items list as the icon. The styling and button
 * fields are public properties outside that interface.
 */
package app.catalog

import kotlinx.collections.immutable.ImmutableList as ItemList

data class SuperGroupBanner(
    private val listId: String,
    private val id: String,
    private val title: String,
    val items: ItemList<*>,
    val description: String,
    val descriptionColor: Int,
    val titleColor: Int,
    val positionGroupId: String,
    val background: Int?,
    val buttonText: String?,
    val buttonBackgroundColor: Int?,
    val isMultipleBanners: Boolean
) : TitledItem {

    override fun getTitle(): String {
        return title
    }

    override fun getId(): String {
        return id
    }

    override fun getSubtitle(): String {
        return listId
    }

    override fun getIcon(): ItemList<*> {
        return items
    }
}
