package app

import checkout.CheckoutInfo

/** Route argument encodings. */
object RouteArgs {
    /** The order argument of the payment route: the order id and the checkout's total. */
    fun encode(orderId: String, info: CheckoutInfo): String = "$orderId:${info.total}"
}
