/*
 * Describes one card in a super group's rows. It carries themed background and title colors,
 * badges, optional images and prompt, a size, and ids for its list and source.
 */
package app.model

import kotlinx.collections.immutable.ImmutableList as ItemList

data class CardItem(
    val listId: String,
    val backgroundColors: ThemedColors,
    val badges: ItemList<Badge>,
    val images: Images?,
    val id: String,
    val prompt: String?,
    val size: ItemSize,
    val source: String,
    val title: String,
    val titleAnalytics: String,
    val titleColors: ThemedColors,
) {
    /**
     * toString names the type Item, not CardItem, and lists all eleven fields in declaration
     * order.
     */
    override fun toString(): String =
        "Item(listId=$listId, backgroundColors=$backgroundColors, badges=$badges, images=$images, id=$id, " +
            "prompt=$prompt, size=$size, source=$source, title=$title, titleAnalytics=$titleAnalytics, " +
            "titleColors=$titleColors)"
}
