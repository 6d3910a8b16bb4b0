/*
 * One order line: item id, count, image, price and title.
 */
package app.order2

data class OrderItem(
    val metaItemId: String,
    val count: Int,
    val imageUrl: String,
    val price: Int,
    val title: String
)
