/*
 * Suspending block that calls refresh on the view model's menu repository; the cast throws
 * ClassCastException if the repository is another type.
 */
package app.basket2

import app.basket2.BasketViewModel as CheckoutViewModel
import kotlinx.coroutines.CoroutineScope
import repositories.MenuRepository

class RefreshSuspend(val viewModel: CheckoutViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.menuRepository as MenuRepository).refresh()
    }
}
