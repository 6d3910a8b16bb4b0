package app.basket2

internal class RefreshLambda(private val viewModel: CheckoutViewModel) {
    /**
     * Suspends until the basket interactor's refresh call returns.
     */
    suspend operator fun invoke() {
        viewModel.basketInteractor.refresh()
    }
}
