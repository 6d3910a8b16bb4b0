/*
 * An OrderScreenEvent that carries a source string and is built with the fixed string
 * "OpenDeliveryExplanation".
 */
package app.order.state

class OpenDeliveryExplanationEvent(val source: String) :
    OrderScreenEvent("OpenDeliveryExplanation")
