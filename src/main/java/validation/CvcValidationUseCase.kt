package validation

/**
 * Checks a card CVC entered on the new-card screen.
 */
interface CvcValidationUseCase
