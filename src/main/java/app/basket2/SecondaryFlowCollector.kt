/*
 * Drops the first value of scope and feeds later ones to StateEmitter(viewModel, 4).
 */
package app.basket2

import app.basket.BasketTogglesInteractor
import kotlinx.coroutines.flow.drop

suspend fun SecondaryFlowCollector(viewModel: BasketViewModel) {
    val useCase = viewModel.sberSpasiboUseCase as BasketTogglesInteractor
    useCase.scope.drop(1)
        .collect(StateEmitter(viewModel, 4))
}
