package app.exchange

import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * Every field has a default, so an empty notice needs no arguments.
 */
data class RefundNoticeScreenState(
    val available: Int = 0,
    val items: ItemList = com.bumptech.glide.d_2.B1(),
    val itemsPriceSum: Float = 0f,
    val refundByCoastStatus: RefundByCoastStatus = RefundByCoastStatus.CAN_REFUND
)
