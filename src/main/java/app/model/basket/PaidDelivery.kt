/*
 * Carries a basket's paid-delivery details: integer price, load flags and optional hints.
 */
package app.model.basket

data class PaidDelivery(val hint: String, val price: Int, val highload: Boolean, val settings: List<Any>,
                        val deliveryAssistance: DeliveryAssistance?, val loadStatus: String?, val deliveryHint: DeliveryHint?)
