/*
 * Immutable value pairing a dish id with its order id, image and title.
 */
package evredor

data class RateDish(
    val id: Int,
    val orderId: String,
    val image: String,
    val title: String
)
