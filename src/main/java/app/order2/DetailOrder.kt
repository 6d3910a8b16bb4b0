/*
 * Full details of one order: coordinates and address, integer money amounts, payment card data,
 * line items, status marker, optional kitchen info and flags for cancelling or changing
 * appliances.
 */
package app.order2

import app.markers.SealedMarker
import java.util.Date

/**
 * createdAt may be null, but createdAtDisplay, deliveredAt and the other non-nullable strings are
 * never null.
 */
data class DetailOrder(
    val latitude: Double,
    val longitude: Double,
    val address: String,
    val comment: String,
    val amount: Int,
    val discountSum: Int,
    val createdAt: Date?,
    val createdAtDisplay: String,
    val deliveredAt: String,
    val deliveryPrice: Int,
    val id: String,
    val paymentCardSystem: String,
    val cardPan: String,
    val items: List<OrderItem>,
    val number: Int,
    val partnerIcon: String,
    val status: SealedMarker,
    val agentId: Int?,
    val timeToDeliver: Int?,
    val kitchenInfo: KitchenInfo?,
    val appliancesNumber: Int,
    val canCancel: Boolean,
    val canChangeAppliancesNumber: Boolean,
    val hasChangeRequests: Boolean,
    val minutesPassed: Int?,
    val partner: String?,
    val deliveryIconUrl: String?
)
