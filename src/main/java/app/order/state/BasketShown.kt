package app.order.state

/** The basket half of the bottom order container was shown. */
object BasketShown : OrderButtonEvent("BasketShown")
