/*
 * Feeds each appliances state the use case emits to StateEmitter(viewModel, 15).
 */
package app.basket2

suspend fun FlowAwaiter(viewModel: BasketViewModel) {
    viewModel.appliancesUseCase.getState().collect(StateEmitter(viewModel, 15))
}
