/*
 * Describes a group of menu items with its layout type, colours, titles, optional image, source
 * and button, labeled by listId.
 */
package app.model

import kotlinx.collections.immutable.ImmutableList

data class Dishes(
    val listId: String,
    val type: LayoutType,
    val colors: ImmutableList<Int>,
    val id: String,
    val title: String,
    val shortTitle: String?,
    val items: ImmutableList<MenuItem2>,
    val imageUrl: String? = "",
    val source: String?,
    val showButton: Boolean,
    val button: GroupButton?,
    val sourceTitle: String?
) : Labeled {
    override fun label(): String = listId
}
