package app.order.state

/** The basket half of the bottom container was tapped. */
class OpenBasketClickEvent : OrderButtonEvent("OpenBasketClick")
