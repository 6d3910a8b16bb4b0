package validation

/**
 * Checks a card expiry date entered on the new-card screen.
 */
interface DateValidationUseCase
