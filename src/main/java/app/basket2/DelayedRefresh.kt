/*
 * Waits 100 ms, then has the owner's basket interactor refresh the basket.
 */
package app.basket2

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DelayedRefresh(private val owner: BasketViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form Java callers use; the continuation is not kept. */
    constructor(owner: BasketViewModel, completion: Continuation<*>?) : this(owner)

    /**
     * The scope is unused; both call forms run the same delayed refresh.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        delay(100)
        owner.basketInteractor.refreshBasket()
    }
}
