/*
 * Holds the detail of one order as decoded from JSON. Every field is nullable and defaults to
 * null, so a response that omits any key still decodes. `@SerialName` maps snake_case keys, and
 * the `status` property reads the "action" key. The two `Date` fields are `@Contextual`, so
 * decoding needs a `Date` serializer registered in the `Json` serializers module.
 */
package app.orders.data

import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DetailOrderDto(
    val latitude:Float? = null,
    val longitude:Float? = null,
    val address:String? = null,
    val comment:String? = null,
    val amount:Int? = null,
    @SerialName("created_at")
    @Contextual
    val createdAt:Date? = null,
    @SerialName("delivered_at")
    @Contextual
    val deliveredAt:Date? = null,
    @SerialName("delivery_price")
    val deliveryPrice:Int? = null,
    @SerialName("id")
    val id:String? = null,
    @SerialName("payment_card_system")
    val paymentCardSystem:String? = null,
    @SerialName("payment_pan")
    val cardPan:String? = null,
    @SerialName("items")
    val items:List<OrderItemDto>? = null,
    @SerialName("number")
    val number:Int? = null,
    val partnerIcon:String? = null,
    @SerialName("action")
    val status:String? = null,
    val statusText:String? = null,
    val agentId:Int? = null,
    val timeToDeliver:Int? = null,
    val kitchen:KitchenDto? = null,
    val appliancesNumber: Int? = null,
    val canCancel: Boolean? = null,
    val canChangeAppliancesNumber: Boolean? = null,
    val hasChangeRequests: Boolean? = null,
    val minutesPassed: Int? = null,
    val partner: String? = null,
    val deliveryIcon: String? = null
)
