/*
 * Turns a decoded `DetailOrderDto` into the domain `DetailOrder`. Most missing values become 0,
 * "", false or an empty list. `agentId`, `timeToDeliver`, `minutesPassed`, `partner` and the
 * delivery icon stay nullable. Several values are derived on the way: the discount sum, a status
 * marker chosen from the raw status string, and display strings for the dates built with one
 * shared formatter.
 */
package app.orders.data

import app.markers.OrderCanceled
import app.markers.OrderCooking
import app.markers.OrderDelivery
import app.markers.OrderDone
import app.markers.OrderPacked
import app.markers.OrderPayed
import app.markers.OrderPayWaiting
import app.order2.DetailOrder
import app.order2.KitchenInfo
import app.order2.OrderItem
import java.text.SimpleDateFormat
import java.util.Date

/**
 * `SimpleDateFormat` holds mutable state, so this single instance is only used inside the lock in
 * `format()`. It uses the default locale and time zone.
 */
private val DATE_FORMAT = SimpleDateFormat("dd MMM, HH:mm")

/**
 * `discountSum` adds each item's price once, whatever its count, plus delivery, minus the amount.
 * For example, prices 300 and 200, delivery 100 and amount 550 give 50; null items give 0. A null
 * or unrecognised status falls through to `OrderDone`. `kitchenInfo` is built only when both
 * kitchen coordinates are present.
 */
fun DetailOrderDto.toDomain(): DetailOrder =
    DetailOrder(
        latitude = latitude?.toDouble() ?: 0.0,
        longitude = longitude?.toDouble() ?: 0.0,
        address = address ?: "",
        comment = comment ?: "",
        amount = amount ?: 0,
        discountSum = items?.sumOf { it.price?.toInt() ?: 0 }
            ?.plus(deliveryPrice ?: 0)
            ?.minus((amount ?: 0)) ?: 0,
        createdAt = createdAt,
        createdAtDisplay = createdAt.format(),
        deliveredAt = deliveredAt.format(),
        deliveryPrice = deliveryPrice ?: 0,
        id = id ?: "",
        paymentCardSystem = paymentCardSystem ?: "",
        cardPan = cardPan ?: "",
        items = items?.map { orderItemDto ->
            OrderItem(
                metaItemId = orderItemDto.metaItemId?.toString() ?: "",
                count = orderItemDto.count ?: 0,
                imageUrl = orderItemDto.image?.menu?.url ?: orderItemDto.image?.url ?: "",
                price = orderItemDto.price?.toInt() ?: 0,
                title = orderItemDto.title ?: ""
            )
        } ?: listOf(),
        number = number ?: 0,
        partnerIcon = partnerIcon ?: "",
        status = when (status) {
            "confirmed", "waiting_for_3d" -> OrderPayWaiting(number ?: 0, id ?: "")
            "payed" -> OrderPayed(number ?: 0, id ?: "")
            "started" -> OrderCooking(number ?: 0, id ?: "")
            "cooked" -> OrderPacked(number ?: 0, id ?: "")
            "taken" -> OrderDelivery(number ?: 0, id ?: "")
            "delivered" -> OrderDone(number ?: 0, deliveredAt.format(), id ?: "")
            "canceled", "refunded" -> OrderCanceled(
                number ?: 0,
                id ?: "",
                status == "refunded"
            )
            else -> OrderDone(number ?: 0, deliveredAt.format(), id ?: "")
        },
        agentId = agentId,
        timeToDeliver = timeToDeliver,
        kitchenInfo = kitchen?.let { kitchenDto ->
            kitchenDto.latitude?.let { latitude ->
                kitchenDto.longitude?.let { longitude ->
                    KitchenInfo(latitude, longitude)
                }
            }
        },
        appliancesNumber = appliancesNumber?:0,
        canCancel = canCancel?:false,
        canChangeAppliancesNumber = canChangeAppliancesNumber?:false,
        hasChangeRequests = hasChangeRequests?:false,
        minutesPassed = minutesPassed,
        partner = partner,
        deliveryIconUrl = deliveryIcon
    )

/**
 * Returns "" both for a null date and when formatting throws.
 */
fun Date?.format(): String = try {
    // The lock keeps concurrent callers from corrupting the shared formatter's state.
    this?.let { synchronized(DATE_FORMAT) { DATE_FORMAT.format(it) } } ?: ""
} catch (e: Throwable) {
    ""
}
