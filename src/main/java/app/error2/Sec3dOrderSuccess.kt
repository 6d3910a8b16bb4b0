/*
 * Result holding only an order id, passed to WrapperErrorBase with a fixed tag.
 */
package app.error2

class Sec3dOrderSuccess(val orderId: String) : WrapperErrorBase("Sec3dWrapperOnSuccess")
