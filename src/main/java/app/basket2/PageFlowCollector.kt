/*
 * Drops the first toggles state and feeds every later one to StateEmitter(viewModel, 3).
 */
package app.basket2

import app.basket.BasketTogglesUpdater
import kotlinx.coroutines.flow.drop

suspend fun PageFlowCollector(viewModel: BasketViewModel) {
    val useCase = viewModel.payWithBonusesUseCase as BasketTogglesUpdater
    useCase.basketTogglesState.drop(1)
        .collect(StateEmitter(viewModel, 3))
}
