package app.basket2

import app.effects.ApplyCompanyDiscountUseCase

/**
 * applyCompanyDiscountUseCase is declared an ApplyCompanyDiscountUseCase, so the cast cannot throw.
 */
suspend fun LoadSuspendAction(viewModel: BasketViewModel) {
    (viewModel.applyCompanyDiscountUseCase as ApplyCompanyDiscountUseCase).load()
}
