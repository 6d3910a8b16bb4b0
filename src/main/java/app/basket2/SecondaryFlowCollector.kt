package app.basket2

import app.basket.BasketTogglesInteractor
import com.google.android.gms.internal.measurement.m4_2

suspend fun SecondaryFlowCollector(viewModel: BasketViewModel) {
    // Throws ClassCastException if sberSpasiboUseCase is any other implementation.
    val useCase = viewModel.sberSpasiboUseCase as BasketTogglesInteractor
    m4_2.A0(useCase.scope, 1)
        .c(BasketFlowCollector(viewModel, 4))
}
