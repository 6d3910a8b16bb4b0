package app.basket2

internal class StateObserverLambda(private val viewModel: CheckoutViewModel) {

    /**
     * Suspends while collecting, passing each loading state to paymentSmbsClickedListener.
     */
    suspend operator fun invoke() {
        viewModel.basketInteractor.loadingState()
                .collect(viewModel::paymentSmbsClickedListener)
    }
}
