/*
 * Wraps the basket interactor's resetState call as a suspending function that returns its result.
 */
package app.basket2

import loyalty.BasketInteractor

class ClearBasketFunction(val receiver: BasketInteractor) : suspend () -> Any? {
    override suspend fun invoke(): Any? = receiver.resetState()
}
