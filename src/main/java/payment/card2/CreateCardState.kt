/*
 * Screen state: four field states, a save flag, the price and the loading status.
 */
package payment.card2

data class CreateCardState(
    val cardNumber: FieldState,
    val dateText: FieldState,
    val cvc: FieldState,
    val name: FieldState,
    val canSave: Boolean,
    val price: Int,
    val isLoading: Boolean
)
