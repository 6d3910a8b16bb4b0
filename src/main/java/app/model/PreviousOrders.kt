/*
 * Previous-orders block holding image, source and title, labeled by its listId.
 */
package app.model

data class PreviousOrders(
    val listId: String,
    val imageUrl: String,
    val source: String,
    val title: String
) : Labeled {
    override fun label(): String = listId
}
