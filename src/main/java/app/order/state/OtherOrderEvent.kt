package app.order.state

/** An event of the bottom order container that changes nothing. */
class OtherOrderEvent : OrderButtonEvent("OtherOrderEvent")
