package app.basket2

import app.basket.BasketTogglesUpdater

// Collects the toggles flow for the lifetime of the caller; never returns normally.
suspend fun screenLoad(viewModel: BasketViewModel): Nothing {
    // The cast throws unless togglesUpdater is a BasketTogglesUpdater.
    val toggles = (viewModel.payWithBonusesUseCase as BasketTogglesUpdater).basketTogglesState
    toggles.collect(StateEmitter(viewModel, 6))
}
