package payment.card2

/**
 * Validation status of a card input field: still being typed, complete and valid, or invalid.
 */
enum class FieldStatus {
    INPUT,
    CORRECT,
    INCORRECT,
}
