/*
 * Wraps an order id string; with no equals override, instances compare by identity.
 */
package app.markers

class OrderIdentifier(val id: String)
