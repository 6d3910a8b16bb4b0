/*
 * Sealed SealedMarker base that exposes orderNumber and orderId as properties for its subclasses.
 */
package app.markers

sealed class OrderEvent(val orderNumber: Int, val orderId: String) : SealedMarker()
