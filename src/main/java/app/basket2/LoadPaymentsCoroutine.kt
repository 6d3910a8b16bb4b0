/*
 * A suspending block that takes a coroutine scope and asks the presenter's address interactor to
 * load addresses. It returns nothing.
 */
package app.basket2

import app.basket2.BasketViewModel as CheckoutViewModel
import kotlinx.coroutines.CoroutineScope

class LoadPaymentsCoroutine(val presenter: CheckoutViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val addressInteractor = presenter.addressInteractor
        addressInteractor.loadAddresses()
    }
}
