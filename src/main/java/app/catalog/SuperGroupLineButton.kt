/*
 * Holds a line of super-group buttons behind TitledItem, returning listId as the subtitle and the
 * button items as the icon. The buttons property exposes that same list under a second name.
 */
package app.catalog

import kotlinx.collections.immutable.ImmutableList as ItemList

data class SuperGroupLineButton(
    private val listId: String,
    private val id: String,
    private val title: String,
    private val items: ItemList<SuperGroupLineButtonItem>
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

    override fun getIcon(): ItemList<SuperGroupLineButtonItem> {
        return items
    }

    /** The line's buttons, one per linked menu source. */
    val buttons: ItemList<SuperGroupLineButtonItem> get() = items
}
