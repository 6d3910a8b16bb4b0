/*
 * Delivery help notice: an icon URL and its required description text.
 */
package app.model.basket

data class DeliveryAssistance(
    val iconUrl: String, val description:String
)
