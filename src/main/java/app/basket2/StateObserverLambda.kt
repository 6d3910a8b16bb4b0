/*
 * Forwards every basket loading emission to a StateEmitter, suspending for as long as the flow
 * keeps emitting.
 */
package app.basket2

import app.basket2.BasketViewModel as CheckoutViewModel

internal class StateObserverLambda(private val viewModel: CheckoutViewModel) {

    suspend operator fun invoke() {
        viewModel.basketInteractor.loadingFlow
                .collect(StateEmitter(viewModel, 12))
    }
}
