/*
 * Describes a themed group of card rows with a button, a title, an optional story and a source.
 * Its Labeled label comes from its list id.
 */
package app.model

import kotlinx.collections.immutable.ImmutableList as ItemList

data class SuperGroup(
    val listId: String,
    val backgroundColors: ThemedColors,
    val button: GroupButton,
    val id: Long,
    val source: String,
    val title: String,
    val story: String?,
    val rows: List<ItemList<CardItem>>,
) : Labeled {
    /**
     * The label is listId, not the numeric id or the title.
     */
    override fun label(): String = listId

    /**
     * toString names the type SuperGroups and lists all eight fields.
     */
    override fun toString(): String =
        "SuperGroups(listId=$listId, backgroundColors=$backgroundColors, button=$button, id=$id, source=$source, " +
            "title=$title, story=$story, rows=$rows)"
}
