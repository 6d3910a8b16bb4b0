/*
 * UI action named OpenOrder carrying an order id string; compared by identity.
 */
package app.search.event

class OpenOrder(val orderId: String) : UiAction("OpenOrder")
