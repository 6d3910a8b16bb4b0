package payment

/** How an order is paid. */
open class PayParams(val method: String)
