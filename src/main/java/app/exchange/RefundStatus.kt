package app.exchange

/**
 * Where the refund of the order's cost stands: it can be asked for, the request is in flight, or
 * the money has been returned.
 */
enum class RefundStatus {
    CAN_REFUND,
    LOADING,
    RETURNED,
}
