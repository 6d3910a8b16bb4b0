/*
 * Pairs one input field's current text with its FieldStatus value.
 */
package payment.card2

data class FieldState(
    val status: FieldStatus,
    val text: String
)
