package checkout

/** The checkout's state; [isEditable] is whether the basket may still be changed from it. */
data class CheckoutState(val isEditable: Boolean = true)
