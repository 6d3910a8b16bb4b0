/*
 * Asks the pay-with-bonuses use case to refresh the basket toggles when invoked.
 */
package app.basket2

import app.basket2.BasketViewModel as CheckoutViewModel

internal class RequestRefreshLambda(private val viewModel: CheckoutViewModel) {
    suspend operator fun invoke() {
        viewModel.payWithBonusesUseCase.refreshBasketToggles()
    }
}
