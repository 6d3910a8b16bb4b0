package payments

import validation.DateValidationUseCase

/**
 * The expiry-date use case ModuleServiceFactory builds (case 2) for the new-card screen. The screen
 * applies the MMYY rule itself; it only takes this use case as its date check.
 */
class PaymentsCache : DateValidationUseCase
