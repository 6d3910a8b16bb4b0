/*
 * Holds paid delivery display data: its price, title, hint, load percent and status, a list of
 * prices and optional assistance.
 */
package app.navigation

import app.model.basket.DeliveryAssistance
import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * prices is declared with a star projection, so its element type is not fixed here.
 */
data class PaidDeliveryUi(
    val hint: String,
    val price: Int,
    val title: String,
    val icon: String?,
    val explanationSource: String?,
    val loadPercent: Float,
    val prices: ItemList<*>,
    val deliveryAssistance: DeliveryAssistance?,
    val loadStatus: String?,
)
