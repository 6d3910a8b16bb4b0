/*
 * Named event holding an order ID, dispatched by NewCardEventDispatcher for index 0.
 */
package app.events

data class On3DSecSuccessEvent(val orderId: String) : NamedEvent("On3DSecSuccess") {
    override fun toString(): String = "On3DSecSuccess(orderId=$orderId)"
}
