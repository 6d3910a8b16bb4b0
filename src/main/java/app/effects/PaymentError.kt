package app.effects

/**
 * toString is overridden so logs print Error(error=...) instead of the class name.
 */
data class PaymentError(val error:String?):PaymentResult() {
    override fun toString() = "Error(error=$error)"

    /** The error's text to show; null when there is nothing to show. */
    val message: String? get() = error
}
