package app.effects

/**
 * toString is overridden so logs print Error(error=...) instead of the class name.
 */
data class PaymentError(val error:String?):PaymentResult() {
    override fun toString() = "Error(error=$error)"
}
