/*
 * Suspending block that asks the view model's basket interactor to refresh the basket, ignoring
 * the scope.
 */
package app.basket2

import app.basket2.BasketViewModel as CheckoutViewModel
import kotlinx.coroutines.CoroutineScope

class ReloadSuspend(val viewModel: CheckoutViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.basketInteractor.refreshBasket()
    }
}
