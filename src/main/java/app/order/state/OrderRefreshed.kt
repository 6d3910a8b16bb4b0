package app.order.state

/** The active orders of the bottom order container were refreshed. */
object OrderRefreshed : OrderButtonEvent("OrderRefreshed")
