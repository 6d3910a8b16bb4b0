/*
 * Basket section of the bottom order container: a visibility flag plus optional basket info, promo
 * hint and delivery load status.
 */
package app.order.state

import app.markers.BottomOrderContainerBasketInfo
import app.markers.BottomOrderContainerPromoHint

data class BottomOrderContainerBasketState(
    val isVisible: Boolean,
    val basketInfo: BottomOrderContainerBasketInfo?,
    val basketPromoHint: BottomOrderContainerPromoHint?,
    val deliveryLoadStatus: String?,
)
