/*
 * Feeds each value of the toggler's enabled flow to StateEmitter(viewModel, 16).
 */
package app.basket2

import app.basket.NearDoorToggler

suspend fun ErrorFlowAwaiter(viewModel: BasketViewModel) {
    val useCase = viewModel.nearDoorUseCase as NearDoorToggler
    useCase.enabled.collect(StateEmitter(viewModel, 16))
}
