package orders

/** The order handed to the payment screen. */
data class OrderData(val id: String)
