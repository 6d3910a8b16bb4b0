/*
 * Delivery hint with a required title; icon, source and hint may be null.
 */
package app.model.basket

data class DeliveryHint(
    val icon: String?, val source: String?, val title: String, val hint: String?
)
