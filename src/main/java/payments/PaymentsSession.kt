package payments

import validation.CvcValidationUseCase

/**
 * The CVC use case ModuleServiceFactory builds (case 1) for the new-card screen. The screen applies
 * the three-digit rule itself; it only takes this use case as its CVC check.
 */
class PaymentsSession : CvcValidationUseCase
