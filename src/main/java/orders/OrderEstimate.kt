package orders

/** The order's price and delivery time, as the order status shows them. */
data class OrderEstimate(
    val price: String,
    val time: String,
)
