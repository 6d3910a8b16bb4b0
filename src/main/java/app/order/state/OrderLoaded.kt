package app.order.state

/** The active orders of the bottom order container were loaded. */
object OrderLoaded : OrderButtonEvent("OrderLoaded")
