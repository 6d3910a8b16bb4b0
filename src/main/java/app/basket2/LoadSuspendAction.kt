package app.basket2

import app.effects.ApplyCompanyDiscountUseCase as DataSource

/**
 * Throws ClassCastException unless applyCompanyDiscountUseCase is a DataSource.
 */
suspend fun LoadSuspendAction(viewModel: BasketViewModel) {
    (viewModel.applyCompanyDiscountUseCase as DataSource).load()
}
