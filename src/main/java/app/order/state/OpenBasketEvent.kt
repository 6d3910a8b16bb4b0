package app.order.state

/** Tells the screen to open the basket. */
class OpenBasketEvent : OrderScreenEvent("OpenBasket")
