package checkout

/** What the checkout knows of the order being paid. */
data class CheckoutInfo(val total: Int)
