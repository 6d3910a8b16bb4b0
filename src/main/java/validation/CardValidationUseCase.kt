package validation

/**
 * Checks a card number entered on the new-card screen.
 */
interface CardValidationUseCase
