package payments

import validation.CardValidationUseCase

/**
 * The card-number use case ModuleServiceFactory builds (case 0) for the new-card screen. The screen
 * reads the number's digits itself; it only takes this use case as its card-number check.
 */
class PaymentsRouter : CardValidationUseCase
