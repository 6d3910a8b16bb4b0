package app.order.state

/** The delivery hint of the bottom container was tapped. */
class OpenDeliveryExplanationClick : OrderButtonEvent("OpenDeliveryExplanationClick")
