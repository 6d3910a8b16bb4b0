package app.basket2

import app.model.basket.Basket
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the checkout recommendations again once the basket [basket] has its dishes.
 */
class CheckoutStateUpdate(
    completion: Continuation<*>?,
    val basket: Basket,
    private val owner: BasketViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.checkoutUseCase.loadItems()
    }
}
