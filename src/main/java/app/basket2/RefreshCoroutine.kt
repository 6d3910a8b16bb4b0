package app.basket2

import app.basket.BasketSyncLambda
import app.basket.BasketTogglesUpdater
import app.settings.AppSettings
import com.google.android.gms.internal.measurement.m4_2

suspend fun refresh(viewModel: BasketViewModel) {
    val updater = viewModel.togglesUpdater as BasketTogglesUpdater
    // Both casts throw unless the updater and its settings have these concrete types.
    val flow = m4_2.n1((updater.settings as AppSettings).current(), BasketSyncLambda(null, updater, 1))
    flow.collect(StateEmitter(viewModel, 7))
}
