/*
 * An OrderButtonEvent that carries an order id and is built with the fixed string
 * "OnOrderButtonClick".
 */
package app.order.state

class OnOrderButtonClickEvent(val orderId: String) : OrderButtonEvent("OnOrderButtonClick")
