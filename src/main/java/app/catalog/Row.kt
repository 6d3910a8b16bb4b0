/*
 * A titled catalog row holding one list of menu items, its colors, an optional source and an
 * optional open-category button, exposed through TitledItem.
 */
package app.catalog

import kotlinx.collections.immutable.ImmutableList as ItemList

data class Row(
    val listId: String,
    private val id: String,
    val items: ItemList<MenuItem>,
    private val title: String,
    val colors: ItemList<Int>,
    val source: String?,
    val showButton: Boolean,
    val button: OpenCategoryButton?
) : TitledItem {
    /**
     * The icon is the row's item list itself.
     */
    override fun getIcon(): ItemList<MenuItem> = items

    /**
     * The subtitle is the list id, not separate text.
     */
    override fun getSubtitle(): String = listId

    override fun getId(): String = id

    override fun getTitle(): String = title

    /** The id a click on the row reports: its list id. */
    val rowId: String get() = listId

}
