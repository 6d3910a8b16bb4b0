/*
 * An OrderScreenEvent that carries an id and is built with the fixed string "OpenOrder".
 */
package app.order.state

class OpenOrderEvent(val id: String) : OrderScreenEvent("OpenOrder")
