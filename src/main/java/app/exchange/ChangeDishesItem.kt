/*
 * An immutable item with a title, an image string and an amount that defaults to one.
 */
package app.exchange

data class ChangeDishesItem(
    val title: String,
    val image: String,
    val amount: Int = 1
)
