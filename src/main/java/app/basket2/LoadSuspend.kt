/*
 * Suspending block that calls load on the view model's catalog repository; the cast throws
 * ClassCastException if the repository is another type.
 */
package app.basket2

import app.basket2.BasketViewModel as CheckoutViewModel
import kotlinx.coroutines.CoroutineScope
import repositories.CatalogRepository

class LoadSuspend(val viewModel: CheckoutViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.catalogRepository as CatalogRepository).load()
    }
}
