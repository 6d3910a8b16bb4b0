/*
 * Casts the owner's payments use case to PaymentMethodsModel, awaits its card flow and collects
 * every emission into a StateEmitter built for owner.
 */
package app.basket2

import app.basket2.BasketViewModel as CheckoutViewModel
import app.payment.impl.PaymentMethodsModel

class LoadAndEmitAction(
    val owner: CheckoutViewModel
) {

    suspend operator fun invoke() {
        val flow = (owner.paymentsUseCase as PaymentMethodsModel).awaitCards()
        val stateEmitter = StateEmitter(owner, 1)
        flow.collect(stateEmitter)
    }
}
