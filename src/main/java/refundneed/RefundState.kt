package refundneed

/**
 * [needRefund] is raised for the order [orderId]; a cleared state is (false, null).
 */
data class RefundState(
    val needRefund: Boolean,
    val orderId: String?,
)
