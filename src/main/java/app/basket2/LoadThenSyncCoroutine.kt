package app.basket2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Started on each company discount change: the basket is loaded again, then the bonuses are
 * synced with its new sum.
 */
class LoadThenSyncCoroutine(private val owner: BasketViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form Java callers use; the continuation is not kept. */
    constructor(owner: BasketViewModel, completion: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) {
        owner.basketInteractor.refreshBasket()
        owner.payWithBonusesUseCase.refreshBonuses()
    }
}
