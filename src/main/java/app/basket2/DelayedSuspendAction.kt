package app.basket2

suspend fun DelayedSuspendAction(viewModel: BasketViewModel) {
    lk.n0_2.a(100L)
    // Refresh runs only after the call with 100L returns.
    viewModel.basketInteractor.refresh()
}
