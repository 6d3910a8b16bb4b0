/*
 * Collects the address interactor's current-address flow into a StateEmitter built from the
 * presenter and the value 2, so each emitted address goes to that emitter.
 */
package app.basket2

import app.basket2.BasketViewModel as CheckoutViewModel
import kotlinx.coroutines.CoroutineScope

class ObserveCoroutine(val presenter: CheckoutViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val addressInteractor = presenter.addressInteractor
        addressInteractor.currentAddress.collect(
            StateEmitter(
                presenter,
                2,
            ),
        )
    }
}
