/*
 * Asks the basket interactor to refresh the basket when invoked.
 */
package app.basket2

import app.basket2.BasketViewModel as CheckoutViewModel

internal class RefreshLambda(private val viewModel: CheckoutViewModel) {
    suspend operator fun invoke() {
        viewModel.basketInteractor.refreshBasket()
    }
}
