/*
 * Sealed base that keeps only orderNumber as a property; orderId is accepted but not stored.
 */
package app.markers

sealed class OrderEventBase(val orderNumber: Int, orderId: String) : SealedMarker()
