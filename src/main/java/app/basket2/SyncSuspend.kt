/*
 * Suspending block that calls sync on the view model's promo repository; the cast throws
 * ClassCastException if the repository is another type.
 */
package app.basket2

import app.basket2.BasketViewModel as CheckoutViewModel
import kotlinx.coroutines.CoroutineScope
import repositories.PromoRepository

class SyncSuspend(val viewModel: CheckoutViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.promoRepository as PromoRepository).sync()
    }
}
