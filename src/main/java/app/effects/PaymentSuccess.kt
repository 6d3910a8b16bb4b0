/*
 * Payment result for success, holding an order id that toString prints.
 */
package app.effects

data class PaymentSuccess(val orderId: String) : PaymentResult() {
    override fun toString() = "Success(orderId=$orderId)"
}
