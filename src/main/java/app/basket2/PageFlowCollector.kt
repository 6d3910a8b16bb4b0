package app.basket2

import app.basket.BasketTogglesUpdater
import com.google.android.gms.internal.measurement.m4_2

suspend fun PageFlowCollector(viewModel: BasketViewModel) {
    // Throws ClassCastException if payWithBonusesUseCase is any other implementation.
    val useCase = viewModel.payWithBonusesUseCase as BasketTogglesUpdater
    m4_2.A0(useCase.basketTogglesState, 1)
        .c(BasketFlowCollector(viewModel, 3))
}
