package ui

import app.markers.OrderCooking
import app.markers.OrderDelivery
import app.markers.OrderNearby
import app.markers.OrderPacked
import app.markers.OrderPayWaiting
import app.markers.OrderPayed
import app.markers.SealedMarker
import com.fastrunkitchen.R

/**
 * The string that describes an order that is still under way; null for a finished (done or
 * canceled) order.
 */
fun orderStatusDescriptionRes(status: SealedMarker): Int? = when (status) {
    is OrderPayWaiting -> R.string.order_status_order_pay_waiting
    is OrderPayed -> R.string.order_status_payed
    is OrderCooking -> R.string.order_status_cooking_food
    is OrderPacked -> R.string.order_status_food_packed
    is OrderDelivery -> R.string.order_status_delivery
    is OrderNearby -> R.string.order_status_nearby
    else -> null
}
