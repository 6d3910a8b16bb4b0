package app.order.state

/** Asks the bottom order container to load the active orders again. */
class LoadOrdersEvent : OrderButtonEvent("LoadOrders")
