/*
 * Each remote settings emission restarts the basket sync step, cancelling the previous one, and
 * the results are collected into the view model.
 */
package app.basket2

import app.basket.BasketSyncLambda
import app.basket.BasketTogglesUpdater
import kotlinx.coroutines.flow.transformLatest

suspend fun refresh(viewModel: BasketViewModel) {
    val updater = viewModel.payWithBonusesUseCase as BasketTogglesUpdater
    val flow = updater.remoteSettings.observeSettings().transformLatest(BasketSyncLambda(1, updater))
    flow.collect(StateEmitter(viewModel, 7))
}
