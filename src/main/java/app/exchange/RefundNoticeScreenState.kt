/*
 * Immutable refund notice state whose defaults are zero values, an empty persistent item list and
 * the CAN_REFUND status.
 */
package app.exchange

import kotlinx.collections.immutable.ImmutableList as ItemList
import kotlinx.collections.immutable.persistentListOf

data class RefundNoticeScreenState(
    val available: Int = 0,
    val items: ItemList<ChangeDishesItem> = persistentListOf(),
    val itemsPriceSum: Float = 0f,
    val refundByCoastStatus: RefundStatus = RefundStatus.CAN_REFUND
)
