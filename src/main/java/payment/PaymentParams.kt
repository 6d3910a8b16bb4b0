package payment

/** The payment parameters the payment screen is opened with. */
class PaymentParams(method: String) : PayParams(method) {
    override fun toString(): String = method
}
