package app.basket2

import app.basket.BasketTogglesUpdater

// Collects the toggles flow for the lifetime of the caller; never returns normally.
suspend fun screenLoad(viewModel: BasketViewModel): Nothing {
    // The cast throws unless togglesUpdater is a BasketTogglesUpdater.
    val toggles = (viewModel.togglesUpdater as BasketTogglesUpdater).toggles
    toggles.collect(StateEmitter(viewModel, 6))
}
