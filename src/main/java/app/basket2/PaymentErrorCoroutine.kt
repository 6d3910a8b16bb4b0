package app.basket2

import app.basket2.BasketViewModel as CheckoutViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Runs after a failed payment: the basket is reloaded, since its items, stock or prices may be
 * what made the payment fail. A failed reload goes to the error sender.
 */
class PaymentErrorCoroutine(val presenter: CheckoutViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            presenter.basketInteractor.refreshBasket()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            presenter.errorSender.send(e)
        }
    }
}
