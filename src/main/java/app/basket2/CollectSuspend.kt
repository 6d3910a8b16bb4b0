/*
 * Suspending block that collects the payment handler's state into a PaymentResultCollector tied to
 * the view model and the caller's scope.
 */
package app.basket2

import app.basket2.BasketViewModel as CheckoutViewModel
import kotlinx.coroutines.CoroutineScope
import app.basket.OrderPaymentHandler

class CollectSuspend(val viewModel: CheckoutViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if the payment handler is any other type.
        val state = (viewModel.paymentHandler as OrderPaymentHandler).state
        val collector = PaymentResultCollector(viewModel, scope)
        state.collect(collector)
    }
}
