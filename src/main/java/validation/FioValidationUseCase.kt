package validation

/**
 * Checks the card holder's name entered on the new-card screen.
 */
interface FioValidationUseCase
